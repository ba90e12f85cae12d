/*
 * Empty model: it adds nothing to BaseModelImpl and only implements the MallWebF contract model.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.MallWebFContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;

public class MallWebFModelImpl extends BaseModelImpl
        implements MallWebFContract.Model {
}

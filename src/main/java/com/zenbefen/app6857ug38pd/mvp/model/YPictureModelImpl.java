/*
 * Declares the model for its contract but adds no members beyond BaseModelImpl.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.YPictureContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;

public class YPictureModelImpl extends BaseModelImpl implements YPictureContract.Model {
}

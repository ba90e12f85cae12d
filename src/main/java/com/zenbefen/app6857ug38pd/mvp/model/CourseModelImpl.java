/*
 * Empty model for CourseContract; it adds nothing to BaseModelImpl and makes no requests.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.CourseContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;

public class CourseModelImpl extends BaseModelImpl implements CourseContract.Model {
}

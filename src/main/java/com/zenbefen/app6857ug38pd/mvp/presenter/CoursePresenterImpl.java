/*
 * Links the view to a CourseModelImpl and adds no request methods, so its only behaviour here is
 * the constructor and the model factory.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.zenbefen.app6857ug38pd.mvp.contract.CourseContract;
import com.zenbefen.app6857ug38pd.mvp.model.CourseModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class CoursePresenterImpl extends BasePresenterImpl<CourseContract.View,CourseContract.Model> implements CourseContract.Presenter {
    public CoursePresenterImpl(CourseContract.View baseView) {
        super(baseView);
    }

    @Override
    public CourseContract.Model createModel() {
        return new CourseModelImpl();
    }
}

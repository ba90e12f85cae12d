/*
 * Fetches a list of CourseHomeBean items and an Integer result for one chosen bean, each time
 * showing a loader, sending the request through the model and passing the parsed result, or the
 * server's message, back to the view. Both requests hide the loader on success and on error, so
 * each showLoading call is matched by one hideLoading.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.CourseHomeBean;
import com.zenbefen.app6857ug38pd.entity.base.BaseListModel;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.CourseHomeContract;
import com.zenbefen.app6857ug38pd.mvp.model.CourseHomeModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class CourseHomePresenterImpl extends BasePresenterImpl<CourseHomeContract.View, CourseHomeContract.Model> implements CourseHomeContract.Presenter {
    public CourseHomePresenterImpl(CourseHomeContract.View baseView) {
        super(baseView);
    }

    @Override
    public CourseHomeContract.Model createModel() {
        // Builds the model instance whose request methods are called below through mModel.
        return new CourseHomeModelImpl();
    }

    @Override
    public void pClassAllType() {
        mView.showLoading(true, 0, false, false, "");
        // The anonymous TypeToken subclass captures the full generic type
        // BaseListModel<CourseHomeBean>, which a class literal cannot express, so the observer can
        // parse the response into that shape.
        mModel.mClassAllType(new CommonObserver<BaseListModel<CourseHomeBean>>(new TypeToken<BaseListModel<CourseHomeBean>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseListModel<CourseHomeBean> data) {
                // The loader is hidden before the list is delivered, so the view handles the list
                // with the loader already gone.
                mView.hideLoading();
                mView.vClassAllType(data.data);
            }

            @Override
            public void onResultError(int code, String msg) {
                // Only the message reaches the view; the error code is not used.
                mView.doPrompt(msg);
                mView.hideLoading();
            }
        });
    }

    @Override
    public void pCheckBuyImportant(Context context, CourseHomeBean bean, int courseType) {
        mView.showLoading(true, 0, false, false, "");
        // Only courseType goes out with the request; the bean stays in this closure and is
        // returned beside the Integer result, so the view knows which item the answer belongs to.
        mModel.mCheckBuyImportant(new CommonObserver<BaseObjectModel<Integer>>(new TypeToken<BaseObjectModel<Integer>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<Integer> data) {
                mView.hideLoading();
                mView.vCheckBuyImportant(bean, data.data);
            }

            @Override
            public void onResultError(int code, String msg) {
                mView.doPrompt(msg);
                mView.hideLoading();
            }
        }, courseType);
    }
}

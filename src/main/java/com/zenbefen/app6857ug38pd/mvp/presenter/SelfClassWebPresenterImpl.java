/*
 * Drives the self-study web screen's three server requests. Each method shows a loading state on
 * the view, hands the model a CommonObserver typed for the expected response, and passes the
 * parsed payload or error message back to the view. The view and model come from
 * BasePresenterImpl, and createModel supplies the model. Both the success path and the error path
 * hide the loading state, so the indicator does not stay up after a request ends.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.MusicDetailBean;
import com.zenbefen.app6857ug38pd.entity.NotPurBean;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.SelfClassWebContract;
import com.zenbefen.app6857ug38pd.mvp.model.SelfClassWebModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

/**
 * 功能：自习室网页
 */
public class SelfClassWebPresenterImpl extends BasePresenterImpl<SelfClassWebContract.View,SelfClassWebContract.Model> implements SelfClassWebContract.Presenter {
    public SelfClassWebPresenterImpl(SelfClassWebContract.View view) {
        super(view);
    }

    @Override
    public SelfClassWebContract.Model createModel() {
        // Supplies the model that the request methods below call, building a new
        // SelfClassWebModelImpl each time it is invoked.
        return new SelfClassWebModelImpl();
    }

    @Override
    public void pCheckBuyImportant(Context context, int courseType) {
        //展示加载状态
        baseView.showLoading(true,0, false, false, "");
        // The anonymous TypeToken subclass keeps the full generic type BaseObjectModel<Integer> at
        // runtime, which Gson needs to parse the body; courseType is passed after the observer.
        model.mCheckBuyImportant(new CommonObserver<BaseObjectModel<Integer>>(new TypeToken<BaseObjectModel<Integer>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<Integer> body) {
                baseView.hideLoading();
                // Only the response's data field reaches the view.
                baseView.vCheckBuyImportant(body.data);
            }

            @Override
            public void onResultError(int code, String msg) {
                baseView.doPrompt(msg);
                baseView.hideLoading();
            }
        },courseType);
    }

    @Override
    public void pGetByIdCollect(Context context, String tdId) {
        //展示加载状态
        baseView.showLoading(true,0, false, false, "");
        model.mGetByIdCollect(new CommonObserver<BaseObjectModel<MusicDetailBean>>(new TypeToken<BaseObjectModel<MusicDetailBean>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<MusicDetailBean> body) {
                baseView.hideLoading();
                // The tdId given to the view comes from this method's parameter, not from the
                // response, and is handed back alongside the detail.
                baseView.vGetByIdCollect(body.data, tdId);
            }

            @Override
            public void onResultError(int code, String msg) {
                baseView.doPrompt(msg);
                baseView.hideLoading();
            }
        },tdId);
    }

    @Override
    public void pGetCoursePrice(Context context, long id, int type) {
        //展示加载状态
        baseView.showLoading(true,0, false, false, context.getString(R.string.string_getting_price_info));
        model.mGetCoursePrice(new CommonObserver<BaseObjectModel<NotPurBean>>(new TypeToken<BaseObjectModel<NotPurBean>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<NotPurBean> body) {
                baseView.hideLoading();
                baseView.vGetCoursePrice(body.data);
            }

            @Override
            public void onResultError(int code, String msg) {
                baseView.doPrompt(msg);
                baseView.hideLoading();
            }
        },id,type);
    }

}

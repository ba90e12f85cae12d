/*
 * Uploads a homework submission. The presenter shows a loading state with an uploading message
 * from string resources, then sends the lesson id, type, video, image, description and tags to the
 * model. It reports the outcome to the view. Both outcomes hide the loading state first, before
 * the view gets the result or the error is shown.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.SubmitContract;
import com.zenbefen.app6857ug38pd.mvp.model.SubmitModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

/**
 * 功能：提交作业
 */
public class SubmitPresenterImpl extends BasePresenterImpl<SubmitContract.View,SubmitContract.Model> implements SubmitContract.Presenter {
    public SubmitPresenterImpl(SubmitContract.View view) {
        super(view);
    }

    @Override
    public SubmitContract.Model createModel() {
        return new SubmitModelImpl();
    }

    /**
     * tags is a boxed Integer, so a null value is passed to the model unchanged.
     */
    @Override
    public void pSubmitAJob(Context context,String lessonId, int type, String video, String image, String description,Integer tags) {
        //显示加载状态
        baseView.showLoading(true,0, false, false, context.getString(R.string.string_uploading_job));
        model.mSubmitAJob(new CommonObserver<BaseObjectModel<String>>(new TypeToken<BaseObjectModel<String>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<String> body) {
                baseView.hideLoading();
                // The success text comes from the response's msg field rather than its data.
                baseView.vSubmitAJob(body.msg);
            }

            @Override
            public void onResultError(int code, String msg) {
                baseView.hideLoading();
                baseView.doPrompt(msg);
            }
        },lessonId,type,video,image,description,tags);
    }
}

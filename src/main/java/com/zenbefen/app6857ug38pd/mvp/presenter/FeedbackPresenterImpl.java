/*
 * Sends a feedback map through the model with a loader shown, then hands the server's message
 * text, not a data payload, to the view; on error it prompts the message. The loader is hidden on
 * both paths.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.FeedbackContract;
import com.zenbefen.app6857ug38pd.mvp.model.FeedbackModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

import java.util.Map;

public class FeedbackPresenterImpl extends BasePresenterImpl<FeedbackContract.View, FeedbackContract.Model> implements FeedbackContract.Presenter {
    public FeedbackPresenterImpl(FeedbackContract.View baseView) {
        super(baseView);
    }

    @Override
    public FeedbackContract.Model createModel() {
        return new FeedbackModelImpl();
    }

    @Override
    public void pFeedbackCreate(Map<String,Object> map) {
        mView.showLoading(true,0,false,false,"");
        // The response is typed as BaseObjectModel<String>, but only its msg field is read below.
        mModel.mFeedbackCreate(new CommonObserver<BaseObjectModel<String>>(new TypeToken<BaseObjectModel<String>>() {}.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<String> data) {
                mView.hideLoading();
                // data.msg is delivered rather than data.data, so the view gets the server's
                // message text as the success result.
                mView.vFeedbackCreate(data.msg);
            }

            @Override
            public void onResultError(int code, String msg) {
                mView.doPrompt(msg);
                mView.hideLoading();
            }
        },map);
    }
}

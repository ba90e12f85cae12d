/*
 * Ties together the steps for submitting feedback. The Presenter and the Model take a Map of
 * request parameters, and the Model replies with a raw ResponseBody. The View is told of success
 * only through a message string.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import java.util.Map;

import okhttp3.ResponseBody;

public interface FeedbackContract {
    interface View extends BaseContract.BaseView {
        void vFeedbackCreate(String successMsg);
    }

    interface Model extends BaseContract.BaseModel {
        void mFeedbackCreate(Observer<ResponseBody> observer, Map<String, Object> params);

    }

    interface Presenter extends BaseContract.BasePresenter {
        void pFeedbackCreate(Map<String, Object> params);
    }
}

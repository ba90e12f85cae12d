/*
 * A single no-argument request for message notices; the Model gets only the Observer for the raw
 * ResponseBody, and the View receives a message String.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public interface SettingsContract {
    interface View extends BaseContract.BaseView{
        void vMessageNotice(String message);
    }

    interface Presenter extends BaseContract.BasePresenter{
        void pMessageNotice();
    }

    interface Model extends BaseContract.BaseModel{
        void mMessageNotice(Observer<ResponseBody> observer);
    }
}

package com.zenbefen.app6857ug38pd.mvp.contract;

import android.content.Context;

import com.elnoto.lib_commom.entity.UserBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public interface CodeLoginContract {
    interface View extends BaseContract.BaseView {
        void vLogin(UserBean userBean);
    }

    interface Model extends BaseContract.BaseModel {
        void mLogin(Observer<ResponseBody> observer, String username, String password);

    }

    interface Presenter extends BaseContract.BasePresenter {
        /**
         * The Model's login takes username and password, so username here is expected to carry
         * the phone number.
         */
        void pLogin(Context context, String username, String password);
    }
}

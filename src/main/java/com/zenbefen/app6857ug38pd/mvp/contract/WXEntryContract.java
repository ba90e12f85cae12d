/*
 * Model, view and presenter roles for a two-step exchange: one call sends a map of request fields,
 * and the other sends access_token and openid. Each step has a pair of view callbacks, one with no
 * arguments and one with a data string.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import java.util.Map;

import okhttp3.ResponseBody;

public interface WXEntryContract {
    interface Model extends BaseContract.BaseModel {

        void mAccessToken(Observer<ResponseBody> observer,final Map<String, Object> mapData);

        void mUserInfo(Observer<ResponseBody> observer,final String access_token, final String openid);
    }
    interface View extends BaseContract.BaseView {

        void fAccessToken();

        void vAccessToken(String data);

        void fUserInfo();

        void vUserInfo(String data);
    }
    interface Presenter extends BaseContract.BasePresenter {

        void pAccessToken(final Map<String, Object> mapData);

        void pUserInfo(final String access_token, final String openid);

    }
}

package com.zenbefen.app6857ug38pd.mvp.contract;

import androidx.annotation.Nullable;

import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public interface SafetyContract {
    interface View extends BaseContract.BaseView{
        void vBindThreeLogin(String msg,String openId,String nickname,int type);
    }

    interface Presenter extends BaseContract.BasePresenter{
        /**
         * openId may be null. The Model takes openId, type, avatar and nickname, and the View gets
         * the message, openId, nickname and type back.
         */
        void pBindThreeLogin(@Nullable String openId, int type,String avatar,String nickname);
    }

    interface Model extends BaseContract.BaseModel{
        void mBindThreeLogin(Observer<ResponseBody> observer, @Nullable String openId, int type,String avatar,String nickname);
    }
}

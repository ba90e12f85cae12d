package com.zenbefen.app6857ug38pd.mvp.contract;

import androidx.annotation.Nullable;

import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public interface SafetyContract {
    interface View extends BaseContract.BaseView{
        void vBindThreeLogin(String openId,String headPortrait,String nickName,int unionId);
    }

    interface Presenter extends BaseContract.BasePresenter{
        /**
         * code may be null. The Model takes code, type, openId and unionId, and the View gets
         * openId, headPortrait and nickName back.
         */
        void pBindThreeLogin(@Nullable String code, int type,String openId,String unionId);
    }

    interface Model extends BaseContract.BaseModel{
        void mBindThreeLogin(Observer<ResponseBody> observer, @Nullable String code, int type,String openId,String unionId);
    }
}

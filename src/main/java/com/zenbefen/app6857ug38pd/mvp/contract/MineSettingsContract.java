/*
 * Updates the member with a caller-built Map of String keys to Object values, which the Model
 * receives with the same type, and the View gets back a message String.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import java.util.Map;

import okhttp3.ResponseBody;

public interface MineSettingsContract {
    interface View extends BaseContract.BaseView{
        void vMemberUpdateById(String message);
    }

    interface Presenter extends BaseContract.BasePresenter{
        void pMemberUpdateById(Map<String,Object> mMap);
    }

    interface Model extends BaseContract.BaseModel{
        void mMemberUpdateById(Observer<ResponseBody> observer, Map<String,Object> mMap);
    }
}

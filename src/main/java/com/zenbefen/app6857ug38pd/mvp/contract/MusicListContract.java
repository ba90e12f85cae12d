/*
 * Adds an item to the collection by String id; the View's vAddCollect callback carries no data, so
 * it signals success only.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public interface MusicListContract {
    interface View extends BaseContract.BaseView{
        void vAddCollect();
    }

    interface Presenter extends BaseContract.BasePresenter{
        void pAddCollect(String id);
    }

    interface Model extends BaseContract.BaseModel{
        void mAddCollect(Observer<ResponseBody> observer, String id);
    }
}

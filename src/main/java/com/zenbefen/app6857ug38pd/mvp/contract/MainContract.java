/*
 * Two requests: a purchase check by courseType whose result reaches the View as an Integer status,
 * and a no-argument read-flag request answered with a boolean.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import android.content.Context;

import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public interface MainContract {
    interface View extends BaseContract.BaseView{
        /**
         * status is a boxed Integer, so the type allows null, and unboxing a null here into an int
         * throws NullPointerException.
         */
        void vCheckBuyImportant(Integer status);
        void vGetReadFlag(boolean is_noticeRead);
    }

    interface Presenter extends BaseContract.BasePresenter{
        /**
         * Only the Presenter takes a Context; the Model needs just courseType.
         */
        void pCheckBuyImportant(Context context,int courseType);
        void pGetReadFlag();
    }

    interface Model extends BaseContract.BaseModel{
        void mCheckBuyImportant(Observer<ResponseBody> observer,int courseType);
        void mGetReadFlag(Observer<ResponseBody> observer);
    }
}

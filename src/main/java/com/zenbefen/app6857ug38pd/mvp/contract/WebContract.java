/*
 * Model, view and presenter roles for a web screen that checks a purchase state by courseType and
 * loads a MusicDetailBean by id.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import android.content.Context;

import com.zenbefen.app6857ug38pd.entity.MusicDetailBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public interface WebContract {
    interface Model extends BaseContract.BaseModel {

        void mCheckBuyImportant(Observer<ResponseBody> observer,final int courseType);

        void mGetByIdCollect(Observer<ResponseBody> observer,final String id);
    }
    interface View extends BaseContract.BaseView {

        void vCheckBuyImportant(Integer state);

        /**
         * The view gets the requested id back with the parsed bean, and the purchase check's
         * result arrives as a nullable Integer rather than an int.
         */
        void vGetByIdCollect(MusicDetailBean data,String id);
    }
    interface Presenter extends BaseContract.BasePresenter {

        /**
         * Only the Presenter takes a Context; the Model calls receive courseType or id alone.
         */
        void pCheckBuyImportant(final Context context,final int courseType);

        void pGetByIdCollect(final Context context, final String id);
    }
}

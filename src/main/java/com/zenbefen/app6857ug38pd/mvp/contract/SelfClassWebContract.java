/*
 * Three requests, each taking a Context in the Presenter that the Model does not take: a purchase
 * check by courseType, a collect lookup by String id, and a price lookup by long id and int type.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import android.content.Context;

import com.zenbefen.app6857ug38pd.entity.MusicDetailBean;
import com.zenbefen.app6857ug38pd.entity.NotPurBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public interface SelfClassWebContract {
    interface View extends BaseContract.BaseView{
        void vCheckBuyImportant(Integer status);
        /**
         * The id is handed back with the MusicDetailBean so the View knows which item the result
         * belongs to.
         */
        void vGetByIdCollect(MusicDetailBean musicDetailBean,String id);
        void vGetCoursePrice(NotPurBean notPurBean);
    }

    interface Presenter extends BaseContract.BasePresenter{
        void pCheckBuyImportant(Context context,int courseType);
        void pGetByIdCollect(Context context,String id);
        void pGetCoursePrice(Context context, long id, int type);
    }

    interface Model extends BaseContract.BaseModel{
        void mCheckBuyImportant(Observer<ResponseBody> observer,int courseType);
        void mGetByIdCollect(Observer<ResponseBody> observer,String id);
        void mGetCoursePrice(Observer<ResponseBody> observer, long id, int type);
    }
}

/*
 * Submits a job for a lesson id with type, video, image, description and tags, and returns a
 * message String to the View; only the Presenter takes a Context.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import android.content.Context;

import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public interface SubmitContract {
    interface View extends BaseContract.BaseView{
        void vSubmitAJob(String message);
    }

    interface Presenter extends BaseContract.BasePresenter{
        void pSubmitAJob(Context context, String lessonId, int type, String video, String image,String description,Integer tags);
    }

    interface Model extends BaseContract.BaseModel{
        /**
         * tags is a boxed Integer, so its type allows null, unlike the primitive int type.
         */
        void mSubmitAJob(Observer<ResponseBody> observer,String lessonId,int type,String video,String image,String description,Integer tags);
    }
}

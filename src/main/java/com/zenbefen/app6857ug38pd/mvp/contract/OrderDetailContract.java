/*
 * Cancels or deletes a course order by String id; each View callback gets the id back rather than
 * a parsed body, so the View can tell which order the result concerns.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public interface OrderDetailContract {
    interface View extends BaseContract.BaseView{
        void vCourseOrderCancel(String id);
        void vCourseOrderDelete(String id);
    }

    interface Presenter extends BaseContract.BasePresenter{
        void pCourseOrderCancel(String id);
        void pCourseOrderDelete(String id);
    }

    interface Model extends BaseContract.BaseModel{
        void mCourseOrderCancel(Observer<ResponseBody> observer, String id);
        void mCourseOrderDelete(Observer<ResponseBody> observer, String id);
    }
}

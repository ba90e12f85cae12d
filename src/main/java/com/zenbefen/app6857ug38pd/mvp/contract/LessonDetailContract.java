/*
 * Two requests for a lesson: one loads its detail and work count by courseId into a
 * LessonDetailBean, and one likes an item keyed by a boxed Long id and an int type.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import com.zenbefen.app6857ug38pd.entity.LessonDetailBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public interface LessonDetailContract {
    interface View extends BaseContract.BaseView{
        void vGetDetailAndWorkNum(LessonDetailBean detailBean);
        /**
         * This callback carries no data, so the View must update its own display without a value
         * from the server.
         */
        void vDetailGiveALike();
    }

    interface Presenter extends BaseContract.BasePresenter{
        void pGetDetailAndWorkNum(String courseId);
        void pDetailGiveALike(Long id,int type);
    }

    interface Model extends BaseContract.BaseModel{
        void mGetDetailAndWorkNum(Observer<ResponseBody> observer, String courseId);
        void mDetailGiveALike(Observer<ResponseBody> observer, Long id,int type);
    }
}

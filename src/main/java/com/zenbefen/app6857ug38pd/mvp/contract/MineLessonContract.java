/*
 * Loads the member's course list in pages and fetches an apply list for one chosen course. size
 * comes before page in both the Presenter and the Model.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import com.zenbefen.app6857ug38pd.entity.MineLessonBean;
import com.zenbefen.app6857ug38pd.entity.PaymentListBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import java.util.List;

import okhttp3.ResponseBody;

public interface MineLessonContract {
    interface View extends BaseContract.BaseView{
        void vMemberCourseList(List<MineLessonBean> mineLessonBean);
        void vGetApplyList(List<PaymentListBean> paymentListBean, MineLessonBean mineLessonBean);
    }

    interface Presenter extends BaseContract.BasePresenter{
        void pMemberCourseList(int size,int page);
        /**
         * mGetApplyList takes no bean, so the MineLessonBean is not part of the request; the View
         * gets it back beside the PaymentListBean list, so the list can be matched to that course.
         */
        void pGetApplyList(MineLessonBean mineLessonBean);
    }

    interface Model extends BaseContract.BaseModel{
        void mMemberCourseList(Observer<ResponseBody> observer,int size,int page);
        void mGetApplyList(Observer<ResponseBody> observer);
    }
}

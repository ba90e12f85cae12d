/*
 * Bundles six requests: user info, all class types, class grades, free learning, course price and
 * apply list. Each View success callback gets a bean, a list or a String, while the matching Model
 * method sees only the raw ResponseBody. Only class grades has a failure callback, fGetClassGrade,
 * and it carries no reason.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import android.content.Context;

import com.zenbefen.app6857ug38pd.entity.CourseHomeBean;
import com.zenbefen.app6857ug38pd.entity.NotPurBean;
import com.zenbefen.app6857ug38pd.entity.PaymentListBean;
import com.zenbefen.app6857ug38pd.entity.PurClassTabBean;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.entity.UserBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import java.util.List;

import okhttp3.ResponseBody;

public interface PurchasedClassContract {
    interface View extends BaseContract.BaseView{
        void vMemberUserInfo(UserBean userBean);
        void vClassAllType(List<CourseHomeBean> classTabBean, MsgEvent msgEvent);
        void fGetClassGrade();
        void vGetClassGrade(PurClassTabBean classTabBean, int type);
        void vFreeLearning(String string);
        void vGetCoursePrice(NotPurBean notPurBean);
        void vGetApplyList(List<PaymentListBean> paymentListBeans);

    }

    interface Presenter extends BaseContract.BasePresenter{
        /**
         * The Context stays in the Presenter; mMemberUserInfo takes only the Observer.
         */
        void pMemberUserInfo(Context context);
        /**
         * The MsgEvent is not sent to mClassAllType; it comes back to the View in vClassAllType
         * alongside the CourseHomeBean list.
         */
        void pClassAllType(MsgEvent msgEvent);
        /**
         * isFree is not passed to mGetClassGrade, which takes only courseType.
         */
        void pGetClassGrade(int courseType, int isFree);
        /**
         * gradeId is a primitive long here, unlike the boxed Long used when creating an order.
         */
        void pFreeLearning(long gradeId);
        void pGetCoursePrice(long id, int type);
        void pGetApplyList();
    }

    interface Model extends BaseContract.BaseModel{
        void mMemberUserInfo(Observer<ResponseBody> observer);
        void mClassAllType(Observer<ResponseBody> observer);
        void mGetClassGrade(Observer<ResponseBody> observer,int courseType);
        void mFreeLearning(Observer<ResponseBody> observer,long gradeId);
        void mGetCoursePrice(Observer<ResponseBody> observer,long id, int type);
        void mGetApplyList(Observer<ResponseBody> observer);
    }
}

package com.zenbefen.app6857ug38pd.mvp.contract;

import android.content.Context;

import com.zenbefen.app6857ug38pd.entity.NotPurBean;
import com.zenbefen.app6857ug38pd.entity.PaymentListBean;
import com.elnoto.lib_commom.entity.UserBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import java.util.List;

import okhttp3.ResponseBody;

public interface ImpNotPurContract {
    interface View extends BaseContract.BaseView {
        /**
         * price, expireStr and importantApplyModeId are never sent to the Model; the Presenter
         * passes them back here alongside the fetched user.
         */
        void vMemberUserInfo(UserBean userBean, String price, String expireStr, String importantApplyModeId);

        void vGetCoursePrice(NotPurBean notPurBean);

        void vGetApplyList(List<PaymentListBean> paymentListBean);
    }

    interface Model extends BaseContract.BaseModel {
        void mMemberUserInfo(Observer<ResponseBody> observer);

        /**
         * courseType selects whose price is requested, and the apply list request takes no
         * parameters.
         */
        void mGetCoursePrice(Observer<ResponseBody> observer, int courseType);

        void mGetApplyList(Observer<ResponseBody> observer);

    }

    interface Presenter extends BaseContract.BasePresenter {
        void pMemberUserInfo(Context context, String price, String expireStr, String importantApplyModeId);

        void pGetCoursePrice(int courseType);

        void pGetApplyList();
    }
}

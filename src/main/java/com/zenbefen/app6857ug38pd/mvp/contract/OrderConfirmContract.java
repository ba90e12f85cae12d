/*
 * Creates a course order from a Long dataId, type and pay way, and pays an order by String id and
 * payType; both success callbacks deliver a PayInfoBean.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import androidx.annotation.Nullable;

import com.zenbefen.app6857ug38pd.entity.PayInfoBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public interface OrderConfirmContract {
    interface View extends BaseContract.BaseView{
        /**
         * Courseorder has a lowercase o in the create methods and CourseOrder an uppercase one in
         * the pay methods; implementing methods must match each spelling exactly.
         */
        void vCourseorderCreate(PayInfoBean payInfoBean);
        void vCourseOrderPay(PayInfoBean payInfoBean);
        /**
         * Order creation has two separate failure callbacks, fCourseorderCreate and
         * fCourseorderCreated, and neither carries a reason.
         */
        void fCourseorderCreate();
        void fCourseorderCreated();
    }

    interface Presenter extends BaseContract.BasePresenter{
        /**
         * exchangeCode and applyModeId may be null, and the Model takes both as nullable too.
         */
        void pCourseorderCreate(Long dataId, int typeId, int payWay, @Nullable String exchangeCode, @Nullable String applyModeId);
        void pCourseOrderPay(String id, int payType);
    }

    interface Model extends BaseContract.BaseModel{
        void mCourseorderCreate(Observer<ResponseBody> observer, Long dataId, int typeId, int payWay, @Nullable String exchangeCode, @Nullable String applyModeId);
        void mCourseOrderPay(Observer<ResponseBody> observer, String id, int payType);
    }
}

package com.zenbefen.app6857ug38pd.mvp.contract;

import com.zenbefen.app6857ug38pd.entity.IntegralOrdersBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

/**
 * Paged order list. The Model takes the same page and status as the Presenter, and the View gets
 * one IntegralOrdersBean per call.
 */
public interface IntegralOrderListFContract {
    interface View extends BaseContract.BaseView{
        void vIntegralOrderOrderList(IntegralOrdersBean integralOrdersBeanList);
    }

    interface Presenter extends BaseContract.BasePresenter{
        void pIntegralOrderOrderList(int page,int status);
    }

    interface Model extends BaseContract.BaseModel{
        void mIntegralOrderOrderList(Observer<ResponseBody> observer,int page,int status);
    }
}

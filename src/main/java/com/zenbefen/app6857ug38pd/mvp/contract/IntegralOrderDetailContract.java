/*
 * Fetches one integral order by its String id: the Presenter takes the id, the Model sends it with
 * an RxJava Observer of the raw ResponseBody, and the View receives an IntegralOrderDetailBean.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import com.zenbefen.app6857ug38pd.entity.IntegralOrderDetailBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public interface IntegralOrderDetailContract {
    interface View extends BaseContract.BaseView{
        void vIntegralOrderOrderDetail(IntegralOrderDetailBean integralOrderDetailBean);
    }

    interface Presenter extends BaseContract.BasePresenter{
        void pIntegralOrderOrderDetail(String id);
    }

    interface Model extends BaseContract.BaseModel{
        void mIntegralOrderOrderDetail(Observer<ResponseBody> observer,String id);
    }
}

/*
 * Ties together the steps for placing a points order. The order fields travel as a Map of String
 * to Object from Presenter to Model, and the Model answers with a raw ResponseBody. The View
 * learns of success only through a message string.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 积分下单
 */
public interface IntegralOrderConfirmContract {
    interface View extends BaseContract.BaseView {
        void vIntegralOrderCreateOrder(String successMsg);
    }

    interface Model extends BaseContract.BaseModel {
        void mIntegralOrderCreateOrder(Observer<ResponseBody> observer, Map<String, Object> params);

    }

    interface Presenter extends BaseContract.BasePresenter {
        void pIntegralOrderCreateOrder(Map<String, Object> params);
    }
}

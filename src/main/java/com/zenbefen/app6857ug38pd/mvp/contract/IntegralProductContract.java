/*
 * Looks up one integral goods item by String id; the Model's Observer sees only the raw
 * ResponseBody, while the View is handed a ProductBean, so the body is turned into that type in
 * between.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import com.zenbefen.app6857ug38pd.entity.ProductBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public interface IntegralProductContract {
    interface View extends BaseContract.BaseView{
        void vIntegralGoodsGetById(ProductBean productBean);
    }

    interface Presenter extends BaseContract.BasePresenter{
        void pIntegralGoodsGetById(String id);
    }

    interface Model extends BaseContract.BaseModel{
        void mIntegralGoodsGetById(Observer<ResponseBody> observer,String id);
    }
}

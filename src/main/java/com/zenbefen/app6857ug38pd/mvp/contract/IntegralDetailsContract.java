/*
 * Ties together the pieces for the paged points history. The page number goes from
 * pIntegralDetailGetPage to the Model, which returns a raw ResponseBody through its Observer, and
 * the View receives an IntegralDetailsBean.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import com.zenbefen.app6857ug38pd.entity.IntegralDetailsBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public interface IntegralDetailsContract {
    interface View extends BaseContract.BaseView {
        void vIntegralDetailGetPage(IntegralDetailsBean integralDetailsBean);
    }

    interface Model extends BaseContract.BaseModel {
        void mIntegralDetailGetPage(Observer<ResponseBody> observer, int page);

    }

    interface Presenter extends BaseContract.BasePresenter {
        void pIntegralDetailGetPage(int page);
    }
}

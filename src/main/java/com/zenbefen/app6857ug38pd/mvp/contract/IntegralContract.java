/*
 * Ties together two independent requests for the points screen. pSettingGetIntegral takes no
 * arguments and leads to vSettingGetIntegral with an IntegralIntroductionBean.
 * pIntegralGoodsGetPage takes a page and leads to vIntegralGoodsGetPage with an
 * IntegralProductBean. Each Model call reports its raw ResponseBody to its own Observer, so the
 * two can be issued in either order.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import com.zenbefen.app6857ug38pd.entity.IntegralIntroductionBean;
import com.zenbefen.app6857ug38pd.entity.IntegralProductBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public interface IntegralContract {
    interface View extends BaseContract.BaseView {
        void vSettingGetIntegral(IntegralIntroductionBean integralIntroductionBean);

        void vIntegralGoodsGetPage(IntegralProductBean integralProductBean);
    }

    interface Model extends BaseContract.BaseModel {
        void mSettingGetIntegral(Observer<ResponseBody> observer);

        void mIntegralGoodsGetPage(Observer<ResponseBody> observer, int page);

    }

    interface Presenter extends BaseContract.BasePresenter {
        void pSettingGetIntegral();

        void pIntegralGoodsGetPage(int page);
    }
}

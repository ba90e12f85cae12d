package com.zenbefen.app6857ug38pd.mvp.contract;

import com.zenbefen.app6857ug38pd.entity.ExchangeCodeDetailBean;
import com.zenbefen.app6857ug38pd.entity.ExchangeCodeListBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public interface ExchangeCodeListContract {
    interface View extends BaseContract.BaseView {
        void vGetCodeList(ExchangeCodeListBean exchangeCodeListBean);

        /**
         * exchangeCode is not sent to the Model; the Presenter carries it from pCodeBuy through to
         * this call.
         */
        void vCodeBuy(ExchangeCodeDetailBean exchangeCodeDetailBean, String exchangeCode);
    }

    interface Model extends BaseContract.BaseModel {
        void mGetCodeList(Observer<ResponseBody> observer, int page);

        /**
         * Only codeId goes in the buy request, and page is used solely for listing codes.
         */
        void mCodeBuy(Observer<ResponseBody> observer, String codeId);

    }

    interface Presenter extends BaseContract.BasePresenter {
        void pGetCodeList(int page);

        void pCodeBuy(String codeId, String exchangeCode);
    }
}

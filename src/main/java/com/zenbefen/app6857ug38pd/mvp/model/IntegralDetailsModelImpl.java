/*
 * Model for a paged integral detail list: it asks the shared API service for one page, applies the
 * shared RxHelper transformer and hands the raw response body to the caller's observer.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.IntegralDetailsContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class IntegralDetailsModelImpl extends BaseModelImpl
        implements IntegralDetailsContract.Model {
    /**
     * Returns nothing, so results and errors reach only the observer passed in; page is forwarded
     * without a range check, so a zero or negative value is sent as is.
     */
    @Override
    public void mIntegralDetailGetPage(Observer<ResponseBody> observer, int page) {
        // Page size is fixed at PAGE_SIZE; only the page varies.
        NetManager.getInstance().getBaseApiService()
                .integralDetailGetPage(KeyWordsHelper.PAGE_SIZE, page)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(observer);
    }
}

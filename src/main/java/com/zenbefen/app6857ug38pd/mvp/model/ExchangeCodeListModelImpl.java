package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.ExchangeCodeListContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class ExchangeCodeListModelImpl extends BaseModelImpl implements ExchangeCodeListContract.Model {
    @Override
    public void mCodeBuy(Observer<ResponseBody> observer,String codeId) {
        // codeId is sent unchanged, with no empty or null check made here.
        NetManager.getInstance().getBaseApiService().codeBuy(codeId)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(observer);
    }

    @Override
    public void mGetCodeList(Observer<ResponseBody> observer,int page) {
        // Page size is fixed at PAGE_SIZE, the same as the other paged lists in these models.
        NetManager.getInstance().getBaseApiService().getCodeList(KeyWordsHelper.PAGE_SIZE,page)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(observer);
    }
}

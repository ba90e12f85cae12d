package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.CollectionsContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class CollectionsModelImpl extends BaseModelImpl implements CollectionsContract.Model {
    @Override
    public void mGetCollect(Observer<ResponseBody> observer,int page) {
        // Page size is fixed at PAGE_SIZE and goes first, ahead of the caller's page, which is
        // passed unchanged.
        NetManager.getInstance().getBaseApiService().getCollect(KeyWordsHelper.PAGE_SIZE,page)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(observer);
    }
}

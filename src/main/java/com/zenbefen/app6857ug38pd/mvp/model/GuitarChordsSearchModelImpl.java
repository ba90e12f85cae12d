package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.GuitarChordsSearchContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class GuitarChordsSearchModelImpl extends BaseModelImpl implements GuitarChordsSearchContract.Model {
    @Override
    public void mGuitarSpectrumGetList(Observer<ResponseBody> observer,int page, String key) {
        // key is passed as given, which may include null or empty; page size is fixed at PAGE_SIZE.
        NetManager.getInstance().getBaseApiService().guitarSpectrumGetList(KeyWordsHelper.PAGE_SIZE,page,key)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(observer);
    }
}

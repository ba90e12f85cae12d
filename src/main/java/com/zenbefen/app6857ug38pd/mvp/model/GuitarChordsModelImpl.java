/*
 * Pages through guitar chord sheets using the shared API service, with RxHelper's scheduler
 * transform applied and the caller's observer subscribed in the same call.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.GuitarChordsContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class GuitarChordsModelImpl extends BaseModelImpl implements GuitarChordsContract.Model {
    @Override
    public void mGuitarSpectrumGetList(Observer<ResponseBody> observer,int page) {
        // The third argument is null where GuitarChordsSearchModelImpl passes its key, and the
        // page size is fixed at PAGE_SIZE.
        NetManager.getInstance().getBaseApiService().guitarSpectrumGetList(KeyWordsHelper.PAGE_SIZE,page,null)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(observer);
    }
}

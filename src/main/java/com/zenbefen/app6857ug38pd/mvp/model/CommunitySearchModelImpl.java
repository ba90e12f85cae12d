/*
 * Fetches top search entries with no parameters. The request gets RxHelper's scheduler transform
 * and is subscribed at once, leaving the raw ResponseBody to the caller's observer.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.CommunitySearchContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class CommunitySearchModelImpl extends BaseModelImpl implements CommunitySearchContract.Model {
    @Override
    public void mTopSearch(Observer<ResponseBody> observer) {
        NetManager.getInstance().getBaseApiService().topSearch()
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(observer);
    }
}

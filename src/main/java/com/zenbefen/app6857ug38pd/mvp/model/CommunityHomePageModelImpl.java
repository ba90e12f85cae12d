/*
 * Loads one member's home data by memberId. The request on NetManager's API service gets
 * RxHelper's scheduler transform and is subscribed at once by the caller's observer, which
 * receives the raw ResponseBody.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.CommunityHomePageContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class CommunityHomePageModelImpl extends BaseModelImpl implements CommunityHomePageContract.Model {
    @Override
    public void mGetMemberHomeDate(Observer<ResponseBody> observer,String memberId) {
        NetManager.getInstance().getBaseApiService().getMemberHomeDate(memberId)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(observer);
    }
}

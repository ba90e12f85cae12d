/*
 * Four independent requests for a community screen: a page fetch, the member's user info, a
 * purchase check by courseType and a lookup by id. Each one is built on NetManager's shared API
 * service, gets RxHelper's scheduler transform and subscribes the caller's observer at once; none
 * of them shares state with another.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.CommunityContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class CommunityModelImpl extends BaseModelImpl implements CommunityContract.Model {
    @Override
    public void mCommunityGetPage(Observer<ResponseBody> observer) {
        NetManager.getInstance().getBaseApiService().communityGetPage()
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(observer);
    }

    @Override
    public void mMemberUserInfo(Observer<ResponseBody> observer) {
        NetManager.getInstance().getBaseApiService().memberUserInfo()
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(observer);
    }

    /**
     * The second checkBuyCourse argument is always null here, so only courseType varies.
     */
    @Override
    public void mCheckBuyImportant(Observer<ResponseBody> observer,int courseType) {
        NetManager.getInstance().getBaseApiService().checkBuyCourse(courseType,null)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(observer);
    }

    /**
     * The id goes out unchanged, with no null or empty check.
     */
    @Override
    public void mGetByIdCollect(Observer<ResponseBody> observer,String id) {
        NetManager.getInstance().getBaseApiService().getByIdCollect(id)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(observer);
    }
}

/*
 * Two network calls for a member's work list: a paged home-page fetch and a delete by id. Each
 * builds its request on the NetManager singleton's API service, applies RxHelper's scheduler
 * transform and subscribes the caller's observer in the same call.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import androidx.annotation.Nullable;

import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.CommunityHomePageListContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class CommunityHomePageListModelImpl extends BaseModelImpl implements CommunityHomePageListContract.Model {
    @Override
    public void mGetHomePage(Observer<ResponseBody> observer,int page,@Nullable String memberId, int category) {
        // memberId is @Nullable and passed on as is; page size is fixed at PAGE_SIZE and category
        // goes through untouched.
        NetManager.getInstance().getBaseApiService().getHomePage(KeyWordsHelper.PAGE_SIZE,page,memberId,category)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(observer);
    }

    /**
     * The id goes out as given, and any refresh of a list already loaded through mGetHomePage is
     * left to the observer.
     */
    @Override
    public void mMemberDeleteWork(Observer<ResponseBody> observer,String id) {
        NetManager.getInstance().getBaseApiService().memberDeleteWork(id)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(observer);
    }
}

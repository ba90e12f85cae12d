package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.CommunityRecommendContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class CommunityRecommendModelImpl extends BaseModelImpl implements CommunityRecommendContract.Model {
    @Override
    public void mCommunityGetWorkList(Observer<ResponseBody> observer, int page, int sort) {
        // Page size is fixed at PAGE_SIZE, and sort is passed through untouched, so its allowed
        // values come from the caller.
        NetManager.getInstance().getBaseApiService().communityGetWorkList(KeyWordsHelper.PAGE_SIZE,page,sort)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(observer);
    }
}

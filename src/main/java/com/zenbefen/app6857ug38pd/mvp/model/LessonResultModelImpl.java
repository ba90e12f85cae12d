package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.LessonResultContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class LessonResultModelImpl extends BaseModelImpl
        implements LessonResultContract.Model {
    @Override
    public void mCommunitySearch(Observer<ResponseBody> observer,int page, String keywords) {
        // Page size is fixed at PAGE_SIZE and the third argument at 2; only page and keywords vary,
        // and keywords are not trimmed.
        NetManager.getInstance()
                .getBaseApiService()
                .communitySearch(KeyWordsHelper.PAGE_SIZE,page,2,keywords)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(observer);
    }
}

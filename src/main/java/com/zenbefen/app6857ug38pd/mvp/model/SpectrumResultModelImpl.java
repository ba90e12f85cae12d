package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.SpectrumResultContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class SpectrumResultModelImpl extends BaseModelImpl implements SpectrumResultContract.Model {
    @Override
    public void mCommunitySearch(Observer<ResponseBody> observer, int page, String keyword) {
        // The first and third arguments are fixed at PAGE_SIZE and 0; UserResultModelImpl makes the
        // same call with 1 as the third.
        NetManager.getInstance().getBaseApiService().communitySearch(KeyWordsHelper.PAGE_SIZE, page, 0, keyword)
                .compose(RxHelper.rxSchedulerHelper()).subscribe(observer);
    }
}

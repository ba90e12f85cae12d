package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.UserResultContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class UserResultModelImpl extends BaseModelImpl implements UserResultContract.Model {
    @Override
    public void mCommunitySearch(Observer<ResponseBody> observer, int page, String keyword) {
        // The same call as SpectrumResultModelImpl, except the third argument is 1 instead of 0;
        // the first is fixed at PAGE_SIZE in both.
        NetManager.getInstance().getBaseApiService().communitySearch(KeyWordsHelper.PAGE_SIZE, page, 1, keyword)
                .compose(RxHelper.rxSchedulerHelper()).subscribe(observer);
    }
}

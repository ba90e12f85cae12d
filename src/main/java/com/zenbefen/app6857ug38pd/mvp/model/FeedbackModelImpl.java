/*
 * Submits feedback by passing the caller's field map to the API service unchanged, so its keys and
 * values must already be in request form; the observer receives the raw ResponseBody.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.FeedbackContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import java.util.Map;

import okhttp3.ResponseBody;

public class FeedbackModelImpl extends BaseModelImpl implements FeedbackContract.Model {
    @Override
    public void mFeedbackCreate(Observer<ResponseBody> observer, Map<String, Object> mapData) {
        NetManager.getInstance().getBaseApiService().feedbackCreate(mapData)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(observer);
    }
}

package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.SubmitContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class SubmitModelImpl extends BaseModelImpl implements SubmitContract.Model {
    @Override
    public void mSubmitAJob(Observer<ResponseBody> observer, String lessonId, int type, String video, String image, String description, Integer tags) {
        // tags is a boxed Integer, so null can be passed on, while type is a plain int and
        // cannot be null. Nothing is validated here.
        NetManager.getInstance().getBaseApiService().submitAJob(lessonId, type, video, image, description, tags)
                .compose(RxHelper.rxSchedulerHelper()).subscribe(observer);
    }
}

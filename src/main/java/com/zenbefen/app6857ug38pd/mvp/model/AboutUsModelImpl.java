/*
 * Fetches the WeChat QR code. The call on the shared NetManager service gets RxHelper's scheduler
 * transform and is subscribed at once, and the raw ResponseBody goes to the caller's observer.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.AboutUsContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class AboutUsModelImpl extends BaseModelImpl implements AboutUsContract.Model {
    @Override
    public void mGetWeChatQRCode(Observer<ResponseBody> observer) {
        NetManager.getInstance().getBaseApiService().getWeChatQRCode()
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(observer);
    }
}

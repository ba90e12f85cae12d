/*
 * Ties together the View, Model and Presenter for loading WeChat QR code entries. pGetWeChatQRCode
 * starts the request, the Model reports the raw ResponseBody to the Observer it is given, and the
 * View receives the result as a list of WxServiceInfoBean.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import com.zenbefen.app6857ug38pd.entity.WxServiceInfoBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import java.util.List;

import okhttp3.ResponseBody;

public interface AboutUsContract {
    interface View extends BaseContract.BaseView {
        void vGetWeChatQRCode(List<WxServiceInfoBean> weChatQRCodes);
    }

    interface Model extends BaseContract.BaseModel {
        void mGetWeChatQRCode(Observer<ResponseBody> observer);

    }

    interface Presenter extends BaseContract.BasePresenter {
        void pGetWeChatQRCode();

    }
}

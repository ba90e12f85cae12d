/*
 * Fetches WeChat service QR code information for the about-us screen. It shows a loading
 * indicator, asks the model for a list through an observer, and passes the list to the view. On
 * failure the view shows the server message as a prompt, and both outcomes hide the indicator.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.WxServiceInfoBean;
import com.zenbefen.app6857ug38pd.entity.base.BaseListModel;
import com.zenbefen.app6857ug38pd.mvp.contract.AboutUsContract;
import com.zenbefen.app6857ug38pd.mvp.model.AboutUsModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class AboutUsPresenterImpl extends BasePresenterImpl<AboutUsContract.View, AboutUsContract.Model> implements AboutUsContract.Presenter{

    public AboutUsPresenterImpl(AboutUsContract.View view) {
        super(view);
    }

    @Override
    public AboutUsContract.Model createModel() {
        return new AboutUsModelImpl();
    }

    @Override
    public void pGetWeChatQRCode() {
        mView.showLoading(true, 0, false, false ,"");
        // The anonymous TypeToken subclass captures the full generic type
        // BaseListModel<WxServiceInfoBean>, which erasure keeps a class literal from expressing,
        // and passes it to the observer.
        mModel.mGetWeChatQRCode(new CommonObserver<BaseListModel<WxServiceInfoBean>>(new TypeToken<BaseListModel<WxServiceInfoBean>>(){}.getType()) {
            @Override
            public void onSuccess(BaseListModel<WxServiceInfoBean> response) {
                // The indicator is hidden before the data is handed over, so the view's handler
                // runs after loading has ended.
                mView.hideLoading();
                mView.vGetWeChatQRCode(response.data);
            }

            @Override
            public void onResultError(int code, String message) {
                mView.doPrompt(message);
                mView.hideLoading();
            }
        });
    }
}

/*
 * Backs the not-purchased screen: it fetches a course price, refreshes the member's user record
 * and loads a list of payment entries, relaying each result to the view. All three methods follow
 * one pattern and do not depend on each other. Each shows the loading indicator and calls the
 * model with an observer built from a Gson TypeToken of the response type. On success the view
 * gets the response's data, on error it shows the server message, and the indicator is hidden in
 * both branches. Only pMemberUserInfo changes shared state, by replacing the user stored in
 * AppHelper.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.NotPurBean;
import com.zenbefen.app6857ug38pd.entity.PaymentListBean;
import com.zenbefen.app6857ug38pd.entity.base.BaseListModel;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.ImpNotPurContract;
import com.zenbefen.app6857ug38pd.mvp.model.ImpNotPurModelImpl;
import com.elnoto.lib_commom.entity.UserBean;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

/**
 * 未购买表示层
 */
public class ImpNotPurPresenterImpl
        extends BasePresenterImpl<ImpNotPurContract.View, ImpNotPurContract.Model>
        implements ImpNotPurContract.Presenter {

    public ImpNotPurPresenterImpl(ImpNotPurContract.View baseView) {
        super(baseView);
    }

    @Override
    public ImpNotPurContract.Model createModel() {
        return new ImpNotPurModelImpl();
    }

    /**
     * Requests the course price for the given course type and hands the data to the view.
     */
    @Override
    public void pGetCoursePrice(int courseType) {
        mView.showLoading(true, 0.0F, false, false, "");
        mModel.mGetCoursePrice(new CommonObserver<BaseObjectModel<NotPurBean>>(new TypeToken<BaseObjectModel<NotPurBean>>() {
        }.getType()) {
            @Override
            public void onSuccess(BaseObjectModel<NotPurBean> notPurBeanBaseObjectModel) {
                // Here the indicator is hidden before the price reaches the view, the reverse of
                // the order in pMemberUserInfo.
                mView.hideLoading();
                mView.vGetCoursePrice(notPurBeanBaseObjectModel.data);
            }

            @Override
            public void onResultError(int code, String msg) {
                mView.doPrompt(msg);
                mView.hideLoading();
            }
        }, courseType);
    }

    @Override
    public void pMemberUserInfo(Context c, String price, String expireStr, String importantApplyModeId) {
        // This request's loading indicator shows a message resolved from string resources, so c
        // must be able to resolve it.
        mView.showLoading(true, 0.0F, false, false, c.getString(R.string.string_getting_price_info));
        mModel.mMemberUserInfo(new CommonObserver<BaseObjectModel<UserBean>>(new TypeToken<BaseObjectModel<UserBean>>() {
        }.getType()) {
            @Override
            public void onSuccess(BaseObjectModel<UserBean> userBeanBaseObjectModel) {
                UserBean userBean = userBeanBaseObjectModel.data;
                // The stored user's access token is copied onto the refreshed user before that
                // user replaces the stored one, so the saved record keeps the current token rather
                // than whatever the response carries. AppHelper.getUser() is dereferenced
                // directly, so a user must already be stored.
                userBean.setAccess_token(AppHelper.getUser().getAccess_token());
                AppHelper.putUser(userBean);
                // price, expireStr and importantApplyModeId are not used here. They
                // are passed through to the view along with the refreshed user.
                mView.vMemberUserInfo(userBean, price, expireStr, importantApplyModeId);
                mView.hideLoading();
            }

            @Override
            public void onResultError(int code, String msg) {
                mView.doPrompt(msg);
                mView.hideLoading();
            }
        });
    }

    @Override
    public void pGetApplyList() {
        mView.showLoading(true, 0.0F, false, false, "");
        mModel.mGetApplyList(new CommonObserver<BaseListModel<PaymentListBean>>(new TypeToken<BaseListModel<PaymentListBean>>() {
        }.getType()) {
            @Override
            public void onSuccess(BaseListModel<PaymentListBean> paymentListBeanBaseListModel) {
                mView.hideLoading();
                mView.vGetApplyList(paymentListBeanBaseListModel.data);
            }

            @Override
            public void onResultError(int code, String msg) {
                mView.doPrompt(msg);
                mView.hideLoading();
            }
        });
    }
}

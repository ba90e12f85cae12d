/*
 * Drives the user's lesson screen with two requests to a MineLessonModelImpl. pMemberCourseList
 * fetches one page of courses and hands the list to the view, reporting errors through doPrompt.
 * pGetApplyList shows a loading indicator, fetches payment entries and returns them together with
 * the chosen course. Both requests parse their responses into BaseListModel wrappers through Gson
 * TypeTokens passed to CommonObserver.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.MineLessonBean;
import com.zenbefen.app6857ug38pd.entity.PaymentListBean;
import com.zenbefen.app6857ug38pd.entity.base.BaseListModel;
import com.zenbefen.app6857ug38pd.mvp.contract.MineLessonContract;
import com.zenbefen.app6857ug38pd.mvp.model.MineLessonModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class MineLessonPresenterImpl extends  BasePresenterImpl<MineLessonContract.View, MineLessonContract.Model>
        implements MineLessonContract.Presenter {

    public MineLessonPresenterImpl(MineLessonContract.View view) {
        super(view);
    }

    @Override
    public MineLessonContract.Model createModel() {
        return new MineLessonModelImpl();
    }

    /**
     * size and page go to the model unchanged; no loading indicator is shown for list paging.
     */
    @Override
    public void pMemberCourseList(int size, int page) {
        mModel.mMemberCourseList(new CommonObserver<BaseListModel<MineLessonBean>>(new
                TypeToken<BaseListModel<MineLessonBean>>() {}.getType()) {
            @Override
            public void onResultSuccess(BaseListModel<MineLessonBean> model) {
                mView.vMemberCourseList(model.data);
            }

            @Override
            public void onResultError(int code, String msg) {
                mView.doPrompt(msg);
            }
        },size,page);
    }

    @Override
    public void pGetApplyList(MineLessonBean bean) {
        mView.showLoading(true, 0.0f, false, false, "");
        mModel.mGetApplyList(new CommonObserver<BaseListModel<PaymentListBean>>(new
                TypeToken<BaseListModel<PaymentListBean>>() {}.getType()) {
            @Override
            public void onResultSuccess(BaseListModel<PaymentListBean> model) {
                mView.hideLoading();
                mView.vGetApplyList(model.data,bean);
            }

            @Override
            public void onResultError(int code, String msg) {
                mView.doPrompt(msg);
                mView.hideLoading();
            }
        });
    }
}

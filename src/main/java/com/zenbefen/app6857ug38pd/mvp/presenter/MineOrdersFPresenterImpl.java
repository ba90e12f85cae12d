/*
 * Lists and deletes the user's course orders through a MineOrdersFModelImpl. pCourseOrderList
 * forwards the paging and status values and passes the returned list to the view, with no loading
 * indicator. pCourseOrderDelete shows loading, asks the model to delete the order by id, and on
 * success reports back with the response message and the list position. Errors from both requests
 * go to doPrompt.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.MineOrdersBean;
import com.zenbefen.app6857ug38pd.entity.base.BaseListModel;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.MineOrdersFContract;
import com.zenbefen.app6857ug38pd.mvp.model.MineOrdersFModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class MineOrdersFPresenterImpl extends BasePresenterImpl<MineOrdersFContract.View, MineOrdersFContract.Model>
        implements MineOrdersFContract.Presenter {
    public MineOrdersFPresenterImpl(MineOrdersFContract.View view) {
        super(view);
    }

    @Override
    public MineOrdersFContract.Model createModel() {
        return new MineOrdersFModelImpl();
    }

    /**
     * page, size and status are passed through unchecked, in the model's order (status, page,
     * size).
     */
    @Override
    public void pCourseOrderList(int page, int size, int status) {
        mModel.mCourseOrderList(new CommonObserver<BaseListModel<MineOrdersBean>>(new
                TypeToken<BaseListModel<MineOrdersBean>>() {}.getType()) {
            @Override
            public void onResultSuccess(BaseListModel<MineOrdersBean> model) {
                mView.vCourseOrderList(model.data);
            }

            @Override
            public void onResultError(int code, String msg) {
                mView.doPrompt(msg);
            }
        }, status, page, size);
    }

    @Override
    public void pCourseOrderDelete(String id, int pos) {
        mView.showLoading(true, 0.0f, false, false, "");
        mModel.mCourseOrderDelete(new CommonObserver<BaseObjectModel<String>>(new TypeToken<BaseObjectModel<String>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<String> model) {
                mView.hideLoading();
                // The success path reads model.msg rather than model.data, so the view gets the
                // response's message text.
                mView.vCourseOrderDelete(model.msg,pos);
            }

            @Override
            public void onResultError(int code, String msg) {
                mView.doPrompt(msg);
                mView.hideLoading();
            }
        }, id);
    }
}

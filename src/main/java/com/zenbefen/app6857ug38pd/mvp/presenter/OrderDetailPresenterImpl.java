/*
 * Presenter for an order detail screen whose two actions, cancel and delete, follow one pattern:
 * show a loading indicator, ask the model to send the request for the given order id, then answer
 * the view through an observer. On success the indicator is hidden and the response's msg text
 * goes to the matching view callback; on error the message is shown as a prompt before the
 * indicator is hidden. mView and mModel belong to the base class, which receives the view in the
 * constructor.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.OrderDetailContract;
import com.zenbefen.app6857ug38pd.mvp.model.OrderDetailModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class OrderDetailPresenterImpl extends BasePresenterImpl<OrderDetailContract.View, OrderDetailContract.Model> implements OrderDetailContract.Presenter {

    public OrderDetailPresenterImpl(OrderDetailContract.View view) {super(view);}

    @Override
    public OrderDetailContract.Model createModel() {
        return new OrderDetailModelImpl();
    }

    @Override
    public void pCourseOrderCancel(String order_id) {
        mView.showLoading(true, 0, false, false, "");
        // The anonymous TypeToken subclass keeps the full generic type BaseObjectModel<String> at
        // runtime, which erasure would otherwise drop, and hands it to the observer.
        mModel.mCourseOrderCancel(new CommonObserver<BaseObjectModel<String>>(new TypeToken<BaseObjectModel<String>>() {
        }.getType()) {

            @Override
            public void onResultSuccess(BaseObjectModel<String> entity) {
                mView.hideLoading();
                // Only the msg text reaches the view; the response's data field is ignored here.
                mView.vCourseOrderCancel(entity.msg);
            }

            @Override
            public void onResultError(int code, String msg) {
                mView.doPrompt(msg);
                mView.hideLoading();
            }
        }, order_id);
    }

    @Override
    public void pCourseOrderDelete(String order_id) {
        mView.showLoading(true, 0, false, false, "");
        // Same flow as cancel; only the model call and the view callback differ.
        mModel.mCourseOrderDelete(new CommonObserver<BaseObjectModel<String>>(new TypeToken<BaseObjectModel<String>>() {
        }.getType()) {

            @Override
            public void onResultSuccess(BaseObjectModel<String> entity) {
                mView.hideLoading();
                mView.vCourseOrderDelete(entity.msg);
            }

            @Override
            public void onResultError(int code, String msg) {
                mView.doPrompt(msg);
                mView.hideLoading();
            }
        }, order_id);
    }

}

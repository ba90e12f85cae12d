/*
 * Creates course orders and starts payment for them, passing a PayInfoBean from the response to
 * the order-confirm view. pCourseOrderPay takes an existing order id and a pay way.
 * pCourseorderCreate takes a data id, type id, pay way and two nullable values. Both show loading
 * before the request, hide it in every callback, and hand model.data to the view on success. The
 * create error path branches on the result code, while the pay error path prompts for any code.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.PayInfoBean;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.OrderConfirmContract;
import com.zenbefen.app6857ug38pd.mvp.model.OrderConfirmModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class OrderConfirmPresenterImpl extends BasePresenterImpl<OrderConfirmContract.View, OrderConfirmContract.Model> implements OrderConfirmContract.Presenter {
    public OrderConfirmPresenterImpl(OrderConfirmContract.View view) {
        super(view);
    }

    @Override
    public OrderConfirmContract.Model createModel() {
        return new OrderConfirmModelImpl();
    }

    @Override
    public void pCourseOrderPay(String order_id, int pay_way) {
        this.mView.showLoading(true, 0, false, false, "");
        this.mModel.mCourseOrderPay(new CommonObserver<BaseObjectModel<PayInfoBean>>(new TypeToken<BaseObjectModel<PayInfoBean>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<PayInfoBean> model) {
                OrderConfirmPresenterImpl.this.mView.hideLoading();
                OrderConfirmPresenterImpl.this.mView.vCourseOrderPay(model.data);
            }

            @Override
            public void onResultError(int code, String msg) {
                // Pay errors prompt before hiding loading, whereas create errors hide loading
                // first. The code value is unused here.
                OrderConfirmPresenterImpl.this.mView.doPrompt(msg);
                OrderConfirmPresenterImpl.this.mView.hideLoading();
            }
        }, order_id, pay_way);
    }

    /**
     * This creates an order. exchangeCode and applyModeId may be null and are passed to the model
     * as they are.
     */
    @Override
    public void pCourseorderCreate(Long dataId, int typeId, int payWay, @Nullable String exchangeCode, @Nullable String applyModeId) {
        this.mView.showLoading(true, 0, false, false, "");
        this.mModel.mCourseorderCreate(new CommonObserver<BaseObjectModel<PayInfoBean>>(new TypeToken<BaseObjectModel<PayInfoBean>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<PayInfoBean> model) {
                OrderConfirmPresenterImpl.this.mView.hideLoading();
                OrderConfirmPresenterImpl.this.mView.vCourseorderCreate(model.data);
            }

            @Override
            public void onResultError(int code, String msg) {
                // Loading is hidden before the branch, so each code path below leaves the
                // indicator off.
                OrderConfirmPresenterImpl.this.mView.hideLoading();
                if (code == 10086) {
                    // Code 10086 both prompts with msg and calls fCourseorderCreated, so the view
                    // gets the message and a distinct callback.
                    OrderConfirmPresenterImpl.this.mView.doPrompt(msg);
                    OrderConfirmPresenterImpl.this.mView.fCourseorderCreated();
                } else if (code == 2) {
                    // Code 2 calls fCourseorderCreate with no prompt, so msg is not shown in this
                    // case.
                    OrderConfirmPresenterImpl.this.mView.fCourseorderCreate();
                } else {
                    // Any other code, for example 500, only shows msg and calls neither failure
                    // callback.
                    OrderConfirmPresenterImpl.this.mView.doPrompt(msg);
                }
            }
        }, dataId, typeId, payWay, exchangeCode, applyModeId);
    }
}

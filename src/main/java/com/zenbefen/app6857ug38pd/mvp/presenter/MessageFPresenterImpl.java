/*
 * Loads the message center list. pGetMessageCenter gives the model a CommonObserver typed through
 * a Gson TypeToken as BaseListModel<MessagesBean>. That observer either forwards the list to the
 * view or shows the error text. No loading indicator is shown before the request starts.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.MessagesBean;
import com.zenbefen.app6857ug38pd.entity.base.BaseListModel;
import com.zenbefen.app6857ug38pd.mvp.contract.MessageFContract;
import com.zenbefen.app6857ug38pd.mvp.model.MessageFModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class MessageFPresenterImpl extends BasePresenterImpl<MessageFContract.View, MessageFContract.Model> implements
        MessageFContract.Presenter {
    public MessageFPresenterImpl(MessageFContract.View view) {
        super(view);
    }

    @Override
    public MessageFContract.Model createModel() {
        return new MessageFModelImpl();
    }

    @Override
    public void pGetMessageCenter() {
        mModel.mGetMessageCenter(new CommonObserver<BaseListModel<MessagesBean>>(new
                TypeToken<BaseListModel<MessagesBean>>() {}.getType()) {
            @Override
            public void onResultSuccess(BaseListModel<MessagesBean> model) {
                mView.hideLoading();
                mView.vGetMessageCenter(model.data);
            }

            @Override
            public void onResultError(int code, String msg) {
                // On failure vGetMessageCenter is not called, so the view receives only the error
                // text and a cleared loading state.
                mView.doPrompt(msg);
                mView.hideLoading();
            }
        });
    }
}

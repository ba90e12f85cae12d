/*
 * Fetches the message center with no parameters: the Model gets only the Observer for the raw
 * ResponseBody, and the View receives a List of MessagesBean built from it.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import com.zenbefen.app6857ug38pd.entity.MessagesBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import java.util.List;

import okhttp3.ResponseBody;

public interface MessageFContract {
    interface View extends BaseContract.BaseView{
        void vGetMessageCenter(List<MessagesBean> messagesBean);
    }

    interface Presenter extends BaseContract.BasePresenter{
        void pGetMessageCenter();
    }

    interface Model extends BaseContract.BaseModel{
        void mGetMessageCenter(Observer<ResponseBody> observer);
    }
}

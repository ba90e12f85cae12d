/*
 * Ties together the pieces for fetching customer-service contact entries. pGetServiceMsg needs no
 * arguments, the Model returns the raw ResponseBody through the Observer, and the View gets a list
 * of ContactServiceBean.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import com.elnoto.lib_commom.entity.ContactServiceBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import java.util.List;

import okhttp3.ResponseBody;

public interface CustomerServiceContract {
    interface View extends BaseContract.BaseView {
        void vGetServiceMsg(List<ContactServiceBean> contactServiceBeans);
    }

    interface Model extends BaseContract.BaseModel {
        void mGetServiceMsg(Observer<ResponseBody> observer);

    }

    interface Presenter extends BaseContract.BasePresenter {
        void pGetServiceMsg();

    }
}

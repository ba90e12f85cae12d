/*
 * Model that cancels or deletes one course order by id; the two requests are independent, share no
 * state and each sends its result only to the caller's observer.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.OrderDetailContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class OrderDetailModelImpl extends BaseModelImpl
        implements OrderDetailContract.Model {

    /**
     * id is forwarded unchanged; a successful cancel does not trigger any other request from this
     * model.
     */
    @Override
    public void mCourseOrderCancel(Observer<ResponseBody> observer, String id) {
        NetManager.getInstance()
                .getBaseApiService()
                .courseOrderCancel(id)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(observer);
    }

    /**
     * Sends the same delete request as the order-list model; this code does not require a cancel
     * first, so delete can be called on its own.
     */
    @Override
    public void mCourseOrderDelete(Observer<ResponseBody> observer, String id) {
        NetManager.getInstance()
                .getBaseApiService()
                .courseOrderDelete(id)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(observer);
    }
}

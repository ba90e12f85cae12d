/*
 * Lists course orders by page, size and status, and deletes one order by String id.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import com.zenbefen.app6857ug38pd.entity.MineOrdersBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import java.util.List;

import okhttp3.ResponseBody;

public interface MineOrdersFContract {
    interface View extends BaseContract.BaseView{
        void vCourseOrderList(List<MineOrdersBean> mineOrdersList);
        void vCourseOrderDelete(String msg,int position);
    }

    interface Presenter extends BaseContract.BasePresenter{
        void pCourseOrderList(int page,int size, int status);
        /**
         * position is not sent to the Model; it only returns to vCourseOrderDelete with the
         * message, so the View can remove that row.
         */
        void pCourseOrderDelete(String id,int position);
    }

    interface Model extends BaseContract.BaseModel{
        /**
         * The Model takes status first, then page and size, unlike the Presenter's page, size,
         * status order, so arguments must be reordered: page 1, size 10, status 2 becomes
         * (observer, 2, 1, 10).
         */
        void mCourseOrderList(Observer<ResponseBody> observer,int status,int page, int size);
        void mCourseOrderDelete(Observer<ResponseBody> observer,String id);
    }
}

/*
 * Ties together the pieces for loading area data for an address form. pGetArea takes no arguments,
 * the Model delivers the raw ResponseBody to its Observer, and the View is handed the areas as a
 * list of AreaVoListBean.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import com.zenbefen.app6857ug38pd.entity.AreaVoListBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import java.util.List;

import okhttp3.ResponseBody;

public interface AddAddressContract {
    interface View extends BaseContract.BaseView {
        void vGetArea(List<AreaVoListBean> areas);
    }

    interface Model extends BaseContract.BaseModel {
        void mGetArea(Observer<ResponseBody> observer);

    }

    interface Presenter extends BaseContract.BasePresenter {
        void pGetArea();

    }
}

/*
 * Empty model, view and presenter roles: each only extends its BaseContract counterpart and adds
 * no methods.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import com.elnoto.lib_commom.mvp.BaseContract;

public interface YPictureContract {
    interface Model extends BaseContract.BaseModel {

    }
    interface View extends BaseContract.BaseView {


    }
    interface Presenter extends BaseContract.BasePresenter {

    }
}

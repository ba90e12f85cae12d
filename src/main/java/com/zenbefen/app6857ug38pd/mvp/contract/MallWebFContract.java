/*
 * An MVP contract whose View, Presenter and Model declare nothing beyond the BaseContract types
 * they extend.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import com.elnoto.lib_commom.mvp.BaseContract;

public interface MallWebFContract {
    interface View extends BaseContract.BaseView{
    }

    interface Presenter extends BaseContract.BasePresenter{
    }

    interface Model extends BaseContract.BaseModel{
    }
}

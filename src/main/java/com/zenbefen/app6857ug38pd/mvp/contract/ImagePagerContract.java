/*
 * Contract with no members of its own; each interface only extends its BaseContract counterpart.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import com.elnoto.lib_commom.mvp.BaseContract;

public interface ImagePagerContract {
    interface View extends BaseContract.BaseView {
    }

    interface Model extends BaseContract.BaseModel {

    }

    interface Presenter extends BaseContract.BasePresenter {

    }
}

/*
 * Ties together the pieces for the paged collection list. The page number passes from pGetCollect
 * to mGetCollect, the raw ResponseBody goes to the given Observer, and the View receives one
 * SpectrumResultBean for that page.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import com.zenbefen.app6857ug38pd.entity.SpectrumResultBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public interface CollectionsContract {
    interface View extends BaseContract.BaseView {
        void vGetCollect(SpectrumResultBean spectrumResultBean);
    }

    interface Model extends BaseContract.BaseModel {
        void mGetCollect(Observer<ResponseBody> observer, int page);
    }

    interface Presenter extends BaseContract.BasePresenter {
        void pGetCollect(int page);

    }
}

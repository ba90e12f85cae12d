/*
 * Ties together the pieces for searching guitar chord sheets. It has the same shape as
 * GuitarChordsContract plus a keyword, and the View gets a SpectrumResultBean for each page
 * requested. The Model delivers its raw ResponseBody through the Observer passed in.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import com.zenbefen.app6857ug38pd.entity.SpectrumResultBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

/**
 * page and keyword map one to one onto the Model's request parameters.
 */
public interface GuitarChordsSearchContract {
    interface View extends BaseContract.BaseView {
        void vGuitarSpectrumGetList(SpectrumResultBean spectrumResultBean);
    }

    interface Model extends BaseContract.BaseModel {
        void mGuitarSpectrumGetList(Observer<ResponseBody> observer, int page, String keyword);

    }

    interface Presenter extends BaseContract.BasePresenter {
        void pGuitarSpectrumGetList(int page, String keyword);

    }
}

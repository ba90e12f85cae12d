/*
 * Ties together the pieces for loading hot search entries for community search. The request takes
 * no parameters, the Model hands its raw ResponseBody to the Observer, and the View receives a
 * list of CommunitySearchHotBean.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import com.zenbefen.app6857ug38pd.entity.CommunitySearchHotBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * 社区搜索
 */
public interface CommunitySearchContract {
    interface View extends BaseContract.BaseView {
        void vTopSearch(List<CommunitySearchHotBean> hotBeans);
    }

    interface Model extends BaseContract.BaseModel {
        void mTopSearch(Observer<ResponseBody> observer);

    }

    interface Presenter extends BaseContract.BasePresenter {
        void pTopSearch();
    }
}

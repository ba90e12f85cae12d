/*
 * Ties together the pieces for the paged community work list. The View has two callbacks:
 * fCommunityGetWorkList carries no data, while vCommunityGetWorkList carries the CommunityListBean
 * built from the Model's raw ResponseBody.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import com.zenbefen.app6857ug38pd.entity.CommunityListBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

/**
 * page and sort map one to one onto the Model's request parameters.
 */
public interface CommunityRecommendContract {
    interface View extends BaseContract.BaseView {
        void fCommunityGetWorkList();

        void vCommunityGetWorkList(CommunityListBean communityListBean);
    }

    interface Model extends BaseContract.BaseModel {
        void mCommunityGetWorkList(Observer<ResponseBody> observer, int page, int sort);

    }

    interface Presenter extends BaseContract.BasePresenter {
        void pCommunityGetWorkList(int page, int sort);
    }
}

package com.zenbefen.app6857ug38pd.mvp.contract;

import androidx.annotation.Nullable;

import com.zenbefen.app6857ug38pd.entity.HomePageBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public interface CommunityHomePageListContract {
    interface View extends BaseContract.BaseView {
        void fGetHomePage();

        void vGetHomePage(HomePageBean homePageBean);

        void vMemberDeleteWork();
    }

    interface Model extends BaseContract.BaseModel {
        /**
         * memberId may be null, as the annotation allows, so implementations must check it before
         * use.
         */
        void mGetHomePage(Observer<ResponseBody> observer, int page, @Nullable String memberId, int category);

        void mMemberDeleteWork(Observer<ResponseBody> observer, String id);
    }

    interface Presenter extends BaseContract.BasePresenter {
        void pGetHomePage(int page, @Nullable String memberId, int category);

        /**
         * The id given here is what the Model receives as id.
         */
        void pMemberDeleteWork(String id);
    }
}

package com.zenbefen.app6857ug38pd.mvp.contract;

import android.content.Context;

import com.zenbefen.app6857ug38pd.entity.CommunityBannerBean;
import com.zenbefen.app6857ug38pd.entity.CommunityTopBean;
import com.zenbefen.app6857ug38pd.entity.MusicDetailBean;
import com.elnoto.lib_commom.entity.UserBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

/**
 * 社区首页
 */
public interface CommunityContract {
    interface View extends BaseContract.BaseView {
        void fCommunityGetPage();

        void vCommunityGetPage(CommunityTopBean communityTopBean);

        void vMemberUserInfo(UserBean userBean);

        void vGetByIdCollect(MusicDetailBean musicDetailBean, String id);

        /**
         * courseType and bannerBean go through unchanged so the View can match isBuy (1 when
         * bought) to the item it asked about.
         */
        void vCheckBuyImportant(Integer courseType, CommunityBannerBean bannerBean, Integer isBuy);
    }

    interface Model extends BaseContract.BaseModel {
        void mCommunityGetPage(Observer<ResponseBody> observer);

        void mMemberUserInfo(Observer<ResponseBody> observer);

        void mGetByIdCollect(Observer<ResponseBody> observer, String id);

        /**
         * Only the int courseType reaches the Model; the banner bean stays with the Presenter.
         */
        void mCheckBuyImportant(Observer<ResponseBody> observer, int courseType);

    }

    interface Presenter extends BaseContract.BasePresenter {
        void pCommunityGetPage();

        void pMemberUserInfo();

        void pGetByIdCollect(Context context, String id);

        void pCheckBuyImportant(Context context, CommunityBannerBean communityBannerBean, int courseType);
    }
}

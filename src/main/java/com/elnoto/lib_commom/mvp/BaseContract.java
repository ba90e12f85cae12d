package com.elnoto.lib_commom.mvp;

import com.elnoto.lib_commom.entity.MultipleFileIm;
import com.elnoto.lib_commom.entity.NetFielBean;
import com.elnoto.lib_commom.entity.UserBean;
import com.elnoto.lib_commom.entity.VersionBean;

import io.reactivex.Observer;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * The shared MVP members every screen contract (XContract.View / Presenter / Model) extends.
 */
public interface BaseContract {

    interface BaseView {
        /**
         * Shows the loading indicator. Callers pass int or float for dimAmount.
         */
        void showLoading(boolean strong, float dimAmount, boolean cancelable, boolean outsideCancelable, String message);

        void hideLoading();

        /**
         * Shows a message from the server or the presenter.
         */
        void doPrompt(String promptText);

        void onNetError(String netError);

        /**
         * The server answered 401: not logged in, or the token is no longer valid.
         */
        void onNoLogin(String text);

        // The defaults below are what a view without a page of its own (a fragment, a dialog)
        // does; BaseMVPActivity overrides them all.

        default void showContent() {
        }

        default void showEmpty() {
        }

        default void vLogout() {
        }

        default void vThirdSms(UserBean userBean) {
        }

        default void upLoadFields(List<NetFielBean> fieldItems) {
            hideLoading();
        }

        default void upLoadFieldsFail(String errorCode) {
            hideLoading();
        }

        default void onVersionChecked(VersionBean versionBean) {
        }
    }

    interface BasePresenter {
        /**
         * Called when the view is destroyed: requests still running no longer report back.
         */
        void detachView();

        /**
         * Frees what the presenter itself holds (threads, timers); a hook, empty in the base.
         */
        void release();

        void pLogout();

        void pThirdSms(String loginType, String telesales_phone, String device_token);

        void pUpLoadField(List<MultipleFileIm> multipleFileImList);

        /**
         * Asks the server for the latest version; the record goes to onVersionChecked.
         */
        void pCheckVersion();
    }

    interface BaseModel {
        void mLogout(Observer<ResponseBody> tObserver);

        void mUpLoadField(Observer<ResponseBody> tObserver, List<MultipleFileIm> multipleFileImList);

        void mCheckVersion(Observer<ResponseBody> tObserver);

        void mThirdSms(Observer<ResponseBody> tObserver, String loginType, String telesales_phone, String device_token);
    }
}

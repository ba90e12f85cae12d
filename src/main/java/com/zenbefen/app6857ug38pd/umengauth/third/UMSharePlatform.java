package com.zenbefen.app6857ug38pd.umengauth.third;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Third-party sign-in (WeChat, QQ) through UMeng: asks the platform for the user's profile and
 * hands the result to a LoginSuccessCallback.
 */
public class UMSharePlatform {

    /**
     * Gets the user's profile from the platform. getLoginData receives UMeng's map, which holds
     * "uid"/"openid", "name" and "iconurl".
     */
    public static void loginThirdParty(Activity activity, SHARE_MEDIA platform, final LoginSuccessCallback callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                callback.onStart();
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                callback.getLoginData(data);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                callback.onError(t);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                callback.onCancel();
            }
        });
    }

    public interface LoginSuccessCallback {
        void getLoginData(Map<String, String> loginUserInfoMap);

        void onStart();

        void onCancel();

        void onError(Throwable throwable);
    }
}

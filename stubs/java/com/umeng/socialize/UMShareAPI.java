// Stand-in for the unserved UMeng Share (socialize) SDK: only the members the app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Third-party sign-in. The stand-in signs in without the platform's app: getPlatformInfo
 * calls onStart, then (on the main thread) onComplete with a map holding "uid" and "openid"
 * (the same id), "name" and "iconurl". The id is made once per platform and kept in the
 * shared preferences "umeng_socialize_standin" under the platform's name (e.g. "WEIXIN"), so
 * the same device signs in as the same user; a host or test may store its own id there first.
 * The name is the lower-case platform name, "_", and the first 6 characters of the id;
 * iconurl is empty (no picture).
 */
public class UMShareAPI {

    public static final int ACTION_GET_PLATFORM_INFO = 2;
    static final String PREFS = "umeng_socialize_standin";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    /**
     * The stand-in's sign-in does not go through another activity, so there is no result to
     * take here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uid = prefs.getString(platform.name(), null);
        if (uid == null || uid.isEmpty()) {
            uid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(platform.name(), uid).apply();
        }
        final Map<String, String> data = new HashMap<>();
        data.put("uid", uid);
        data.put("openid", uid);
        data.put("name", platform.name().toLowerCase(Locale.ROOT) + "_" + uid.substring(0, Math.min(6, uid.length())));
        data.put("iconurl", "");
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_GET_PLATFORM_INFO, data);
            }
        });
    }
}

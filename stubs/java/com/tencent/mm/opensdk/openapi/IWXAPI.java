// Stand-in for the unserved WeChat Open SDK: only the members the app calls.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    /**
     * Registers the app id; false when WeChat is not installed.
     */
    boolean registerApp(String appId);

    /**
     * True when the WeChat app ("com.tencent.mm") is installed.
     */
    boolean isWXAppInstalled();

    /**
     * Hands the request to WeChat; false when WeChat is not installed or cannot be started.
     */
    boolean sendReq(BaseReq req);

    /**
     * Hands the answer that WeChat put in the intent to the handler; false when it holds none.
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}

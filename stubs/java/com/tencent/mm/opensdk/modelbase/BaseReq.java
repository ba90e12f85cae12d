// Stand-in for the unserved WeChat Open SDK: only the members the app calls.
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

/**
 * A request sent to WeChat.
 */
public abstract class BaseReq {

    public String transaction;

    /**
     * Writes the request's fields into the bundle sent to WeChat.
     */
    public void toBundle(Bundle bundle) {
        bundle.putString("_wxapi_basereq_transaction", transaction);
    }
}

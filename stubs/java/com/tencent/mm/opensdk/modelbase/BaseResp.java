// Stand-in for the unserved WeChat Open SDK: only the members the app calls.
package com.tencent.mm.opensdk.modelbase;

/**
 * WeChat's answer to a request; errCode 0 is success.
 */
public abstract class BaseResp {

    public int errCode;

    public abstract int getType();
}

// Stand-in for the unserved UMeng UMVerify (one-tap phone login) SDK: only the members the app calls.
package com.umeng.umverify.listener;

/**
 * Results as JSON text, read with UMTokenRet.fromJson.
 */
public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}

// Stand-in for the unserved UMeng Share (socialize) SDK: only the members the app calls.
package com.umeng.socialize.bean;

/**
 * Share / login platforms.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ
}

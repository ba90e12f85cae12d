// Stand-in for the unserved UMeng UMVerify (one-tap phone login) SDK: only the members the app calls.
package com.umeng.umverify.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A result of the SDK: code (e.g. "600000" token ready, "600001" page shown, "600024" device
 * supports one-tap login, "700000" user cancelled), msg and, with 600000, the token.
 */
public class UMTokenRet {

    private String code;
    private String msg;
    private String token;

    /**
     * Reads {"code":..,"msg":..,"token":..}; text that is not JSON throws IllegalArgumentException.
     */
    public static UMTokenRet fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            UMTokenRet ret = new UMTokenRet();
            ret.code = object.optString("code", null);
            ret.msg = object.optString("msg", null);
            ret.token = object.optString("token", null);
            return ret;
        } catch (JSONException | NullPointerException e) {
            throw new IllegalArgumentException("not a UMVerify result: " + json, e);
        }
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}

package com.zenbefen.app6857ug38pd.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat Pay parameters of PayInfoBean.wxSign, as the server sends them:
 * {"partnerid","prepayid","package","noncestr","timestamp","sign"}.
 */
public class WxPayBean {
    private String partnerid;
    private String prepayid;
    /**
     * The key is "package", a Java keyword, hence the field name.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}

/*
 * Pairs a sign string with a WxPayBean in wxSign; both getters return the fields as stored, so
 * either one can be null.
 */
package com.zenbefen.app6857ug38pd.entity;

public class PayInfoBean {

    private String sign;
    private WxPayBean wxSign;

    public String getSign() {
        return sign;
    }

    public WxPayBean getWxSign() {
        return wxSign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setWxSign(WxPayBean wxSign) {
        this.wxSign = wxSign;
    }
}

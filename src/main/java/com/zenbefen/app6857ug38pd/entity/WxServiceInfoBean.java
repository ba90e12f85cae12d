package com.zenbefen.app6857ug38pd.entity;

/**
 * One entry of getWeChatQRCode(): the customer-service WeChat number and the url of its QR code
 * image.
 */
public class WxServiceInfoBean {
    private String number;
    private String img;

    public String getNumber() {
        return number;
    }

    public String getImg() {
        return img;
    }
}

/*
 * Holds one banner entry as an image and a URL, set through the constructor or the setters; both
 * getters turn a missing value into an empty string.
 */
package com.zenbefen.app6857ug38pd.entity;

public class IntegralProductBannerBean {

    private String image;
    private String url;

    public IntegralProductBannerBean(String image, String url) {
        this.image = image;
        this.url = url;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

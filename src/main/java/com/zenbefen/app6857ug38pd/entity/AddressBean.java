/*
 * Serializable holder for four address text fields; each getter turns a null field into an empty
 * string, so readers never get null.
 */
package com.zenbefen.app6857ug38pd.entity;

import java.io.Serializable;

/**
 * @ClassName AddressBean
 */
public class AddressBean implements Serializable {
    private String area;
    private String detail;
    private String phone;
    private String receiver;

    public String getArea() {
        // A field set to null and one set to "" both read back as "", so the getters cannot tell
        // the two apart.
        return area == null ? "" : area;
    }

    public String getDetail() {
        return detail == null ? "" : detail;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public String getReceiver() {
        return receiver == null ? "" : receiver;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }
}

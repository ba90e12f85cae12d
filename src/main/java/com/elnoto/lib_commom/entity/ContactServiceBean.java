package com.elnoto.lib_commom.entity;

/**
 * One customer-service contact: name is the label, content the number or WeChat id, type 3 means
 * WeChat (copied) and any other type a phone number (dialled).
 */
public class ContactServiceBean {
    private String name;
    private String content;
    private int type;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public int getType() {
        return type;
    }
}

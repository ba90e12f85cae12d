package com.elnoto.lib_commom.entity;

import java.io.Serializable;

/**
 * The logged-in member as the server returns it (field names are the JSON keys) and as
 * AppHelper stores it. String getters give "" for a missing value.
 */
public class UserBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String access_token;
    private String username;
    private String nickname;
    /** KeyWordsHelper's sex codes; null while the member has not chosen. */
    private Integer sex;
    private String avatar;
    private int integral;
    private String qqId;
    private String qqName;
    private String wxId;
    private String wxName;
    private boolean push;

    public UserBean() {
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getAccess_token() {
        return access_token == null ? "" : access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    /**
     * The bound phone number; "" when none is bound.
     */
    public String getUsername() {
        return username == null ? "" : username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public Integer getSex() {
        return sex;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getQqId() {
        return qqId == null ? "" : qqId;
    }

    public void setQqId(String qqId) {
        this.qqId = qqId;
    }

    public String getQqName() {
        return qqName == null ? "" : qqName;
    }

    public void setQqName(String qqName) {
        this.qqName = qqName;
    }

    public String getWxId() {
        return wxId == null ? "" : wxId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    public String getWxName() {
        return wxName == null ? "" : wxName;
    }

    public void setWxName(String wxName) {
        this.wxName = wxName;
    }

    public boolean isPush() {
        return push;
    }

    public void setPush(boolean push) {
        this.push = push;
    }
}

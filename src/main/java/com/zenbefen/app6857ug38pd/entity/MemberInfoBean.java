/*
 * Holds a member's avatar, name and autograph text, and each getter yields "" instead of null so
 * the values can be shown directly.
 */
package com.zenbefen.app6857ug38pd.entity;

import com.elnoto.lib_commom.util.StrUtil;

public class MemberInfoBean {

    private String memberAvatar;
    private String autograph;
    private String memberName;

    public String getAutograph() {
        // Unlike the other two getters, this one asks StrUtil.isEmpty and returns "" whenever that
        // check reports the value empty; otherwise it returns the stored text.
        return StrUtil.isEmpty(autograph) ? "" : autograph;
    }

    public String getMemberAvatar() {
        return memberAvatar == null ? "" : memberAvatar;
    }

    public String getMemberName() {
        return memberName == null ? "" : memberName;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public void setMemberAvatar(String memberAvatar) {
        this.memberAvatar = memberAvatar;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}

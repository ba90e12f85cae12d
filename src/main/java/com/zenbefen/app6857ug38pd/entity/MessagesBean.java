/*
 * Holds one message record. Most getters return the stored field, which may be null. defaultTitle,
 * subtitle, type and read_flag fall back to "" or 0, and getTitle fills a missing title from the
 * type. mipmap is a primitive int set only through its setter.
 */
package com.zenbefen.app6857ug38pd.entity;

public class MessagesBean {
    private String content;
    private String createDate;
    private String dataId;
    private String defaultTitle;
    private Boolean delFlag;
    private String device;
    private String deviceType;
    private String id;
    private String memberId;
    /**
     * Primitive int, so it reads 0 until setMipmap is called.
     */
    private int mipmap;
    private Integer read_flag;
    private String subtitle;
    private String title;
    private String type;
    private String updateDate;


    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDataId() {
        return dataId;
    }

    public String getDefaultTitle() {
        return defaultTitle == null ? "" : defaultTitle;
    }

    public Boolean getDelFlag() {
        return delFlag;
    }

    public String getDevice() {
        return device;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getId() {
        return id;
    }

    public String getMemberId() {
        return memberId;
    }

    public int getMipmap() {
        return mipmap;
    }

    /**
     * A missing read_flag reads as 0.
     */
    public Integer getRead_flag() {
        return read_flag == null ? 0 : read_flag;
    }

    public String getSubtitle() {
        return subtitle == null ? "" : subtitle;
    }

    /** Falls back to a placeholder title chosen by message type. */
    public String getTitle() {
        // The placeholder is written into the title field, so it is worked out only once. A later
        // setType does not change it, but setTitle(null) makes the next call choose it again from
        // the current type.
        if (title == null) {
            // getType turns a null type into "", which falls to the default branch; switching on
            // the raw field would throw NullPointerException on null.
            switch (getType()) {
                // Types "0" and "2" both get the "no new notifications yet" text and type "1" gets
                // "no new comments yet". Any other type, including a missing one, gets "".
                case "0":
                    title = "还没有新通知";
                    break;
                case "1":
                    title = "还没有新评论";
                    break;
                case "2":
                    title = "还没有新通知";
                    break;
                default:
                    title = "";
                    break;
            }
        }
        return title;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setDefaultTitle(String defaultTitle) {
        this.defaultTitle = defaultTitle;
    }

    public void setDelFlag(Boolean delFlag) {
        this.delFlag = delFlag;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMipmap(int mipmap) {
        this.mipmap = mipmap;
    }

    public void setRead_flag(Integer read_flag) {
        this.read_flag = read_flag;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}

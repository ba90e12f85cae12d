/*
 * Holds one banner entry made of text ids, a cover picture and three integer codes. Getters
 * replace null with "" for text and -1 for the integer codes, so -1 marks an unset code; getId
 * alone returns null when unset.
 */
package com.zenbefen.app6857ug38pd.entity;

/**
 * @ClassName CommunityBannerBean
 */
public class CommunityBannerBean {
    private String courseId;
    private Integer courseType;
    private String coverPicture;
    private String dataId;
    private String id;
    private Integer skipType;
    private Integer type;

    public String getCourseId() {
        return courseId == null ? "" : courseId;
    }

    public Integer getCourseType() {
        // The fallback is -1 rather than 0, so a code of 0 in the data stays distinct from a
        // missing one; for example, an unset courseType reads as -1.
        return courseType == null ? -1 : courseType;
    }

    public String getCoverPicture() {
        return coverPicture == null ? "" : coverPicture;
    }

    public String getDataId() {
        return dataId == null ? "" : dataId;
    }

    public String getId() {
        return id;
    }

    public Integer getSkipType() {
        return skipType == null ? -1 : skipType;
    }

    public Integer getType() {
        return type == null ? -1 : type;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseType(Integer courseType) {
        this.courseType = courseType;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSkipType(Integer skipType) {
        this.skipType = skipType;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}

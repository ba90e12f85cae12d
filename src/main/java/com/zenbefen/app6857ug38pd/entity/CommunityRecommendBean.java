/*
 * Holds one community post item with author data, text, media and counters. Every getter returns a
 * default in place of null: "" for text, "0" for the comment count, 0 for most integer codes and
 * -1 for classType. getImage is the one getter that reshapes its field, splitting a comma-joined
 * string into a list.
 */
package com.zenbefen.app6857ug38pd.entity;

import com.elnoto.lib_commom.util.StrUtil;

import java.util.List;

/**
 * @ClassName CommunityRecommendBean
 */
public class CommunityRecommendBean {
    private String autograph;
    private Integer classType;
    /**
     * The comment count is kept as a string, so its fallback is the text "0" rather than a number.
     */
    private String commentNum;
    /**
     * Several image entries are stored as one comma-separated string; setImage takes it whole and
     * getImage splits it.
     */
    private String image;
    private String memberAvatar;
    private String memberId;
    private String memberName;
    private Integer onlyYourselfVisible;
    private Integer praise;
    private String releaseDate;
    private String title;
    private String video;
    private String workId;
    private Integer workType;

    public String getAutograph() {
        return autograph == null ? "" : autograph;
    }

    public Integer getClassType() {
        // Falls back to -1, unlike workType, praise and onlyYourselfVisible, which fall back to 0,
        // so a missing classType stays distinct from a value of 0.
        return classType == null ? -1 : classType;
    }

    public String getCommentNum() {
        return commentNum == null ? "0" : commentNum;
    }

    public List<String> getImage() {
        // Replaces a null field with "" and keeps that value in the field, then hands the string
        // and a "," separator to StrUtil.stringToList.
        image = image == null ? "" : image;
        return StrUtil.stringToList(image, ",");
    }

    public String getMemberAvatar() {
        return memberAvatar == null ? "" : memberAvatar;
    }

    public String getMemberId() {
        return memberId == null ? "" : memberId;
    }

    public String getMemberName() {
        return memberName == null ? "" : memberName;
    }

    public Integer getOnlyYourselfVisible() {
        // Unset reads as 0; the value is an Integer code, not a boolean, so callers compare
        // numbers.
        return onlyYourselfVisible == null ? 0 : onlyYourselfVisible;
    }

    public Integer getPraise() {
        return praise == null ? 0 : praise;
    }

    public String getReleaseDate() {
        return releaseDate == null ? "" : releaseDate;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getVideo() {
        return video == null ? "" : video;
    }

    public String getWorkId() {
        return workId == null ? "" : workId;
    }

    public Integer getWorkType() {
        return workType == null ? 0 : workType;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public void setClassType(Integer classType) {
        this.classType = classType;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMemberAvatar(String memberAvatar) {
        this.memberAvatar = memberAvatar;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setOnlyYourselfVisible(Integer onlyYourselfVisible) {
        this.onlyYourselfVisible = onlyYourselfVisible;
    }

    public void setPraise(Integer praise) {
        this.praise = praise;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public void setWorkType(Integer workType) {
        this.workType = workType;
    }
}

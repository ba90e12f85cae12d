/*
 * Plain data holder for one record with member, course, score, status and media fields, accessed
 * only through getters and setters with no other logic. Several getters replace null: avatar,
 * classInfo, image, memberName, releaseTime and title become empty strings, classesTypeId becomes
 * "-1" and score becomes "0". The id, courseDetailId, memberId, status, video and createDate
 * getters return values as stored, so those can be null.
 */
package com.zenbefen.app6857ug38pd.entity;

public class MineWorksBean {

    private String id;
    private String courseDetailId;
    private String memberId;
    private String score;
    private String status;
    private String releaseTime;
    private String title;
    private String image;
    private String video;
    private String avatar;
    private String memberName;
    private String classesTypeId;
    private String createDate;
    private String classInfo;

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public String getClassInfo() {
        return classInfo == null ? "" : classInfo;
    }

    public String getClassesTypeId() {
        // A null type id reads as "-1" rather than an empty string, unlike the other text getters
        // here.
        return classesTypeId == null ? "-1" : classesTypeId;
    }

    public String getCourseDetailId() {
        return courseDetailId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName == null ? "" : memberName;
    }

    public String getReleaseTime() {
        return releaseTime == null ? "" : releaseTime;
    }

    public String getScore() {
        // A null score reads as "0", so it can be displayed as a number with no null check.
        return score == null ? "0" : score;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getVideo() {
        // Unlike image, a null video is returned as null, so callers must check it before use.
        return video;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setClassInfo(String classInfo) {
        this.classInfo = classInfo;
    }

    public void setClassesTypeId(String classesTypeId) {
        this.classesTypeId = classesTypeId;
    }

    public void setCourseDetailId(String courseDetailId) {
        this.courseDetailId = courseDetailId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}

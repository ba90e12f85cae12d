/*
 * Holds the detail of one lesson, mostly as string fields. Some getters replace null with "" or
 * "0" (and isCollect with 0), while the rest return the field as stored and may return null.
 * getImages turns the comma-separated images string into a list. courseDetailPraise is a primitive
 * that reads false when never set.
 */
package com.zenbefen.app6857ug38pd.entity;

import java.util.ArrayList;

public class LessonDetailBean {
    private String completeCount;
    private String courseId;
    private String createDate;
    private Boolean delFlag;
    private String duration;
    private String gradeId;
    private String id;
    private String images;
    private Integer isCollect;
    private String joinCount;
    private String orders;
    private String score;
    private String status;
    private String throughMemberWorkId;
    private String thumbCount;
    private String title;
    private String type;
    private String updateDate;
    private String video;
    private String workCount;
    /**
     * Primitive boolean, so unlike delFlag it cannot be null and reads false until set.
     */
    private boolean courseDetailPraise;

    public String getCompleteCount() {
        return completeCount == null ? "0" : completeCount;
    }

    /**
     * Returns null when unset, unlike defaulted getters such as getTitle.
     */
    public String getCourseId() {
        return courseId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public Boolean getDelFlag() {
        return delFlag;
    }

    public String getDuration() {
        return duration;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getId() {
        return id;
    }

    /** Splits the comma-separated image string into a list. */
    public ArrayList<String> getImages() {
        // A new list is built on every call, so changes to the returned list do not reach the
        // images field.
        ArrayList<String> list = new ArrayList<>();
        // Stores "" into the field, so after the first call images stays non-null until
        // setImages(null) is called again.
        if (images == null) images = "";
        // The length check keeps "" from producing a list with one empty element, which
        // String.split would otherwise return.
        if (images.length() > 0) {
            // The escaped comma matches a plain comma, so "a.jpg,b.jpg" gives ["a.jpg", "b.jpg"].
            // Because split drops trailing empty pieces, "a.jpg,b.jpg," gives the same two items,
            // while "a.jpg,,b.jpg" keeps an empty middle entry.
            String[] array = images.split("\\,");
            for (int index = 0; index < array.length; index++) {
                list.add(array[index]);
            }
        }
        return list;
    }

    /**
     * A missing value reads as 0.
     */
    public Integer getIsCollect() {
        return isCollect == null ? 0 : isCollect;
    }

    public String getJoinCount() {
        return joinCount;
    }

    public String getOrders() {
        return orders;
    }

    public String getScore() {
        return score == null ? "0" : score;
    }

    public String getStatus() {
        return status == null ? "0" : status;
    }

    public String getThroughMemberWorkId() {
        return throughMemberWorkId == null ? "" : throughMemberWorkId;
    }

    public String getThumbCount() {
        return thumbCount == null ? "0" : thumbCount;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getVideo() {
        return video == null ? "" : video;
    }

    public String getWorkCount() {
        return workCount;
    }

    public boolean isCourseDetailPraise() {
        return courseDetailPraise;
    }

    public void setCompleteCount(String completeCount) {
        this.completeCount = completeCount;
    }

    public void setCourseDetailPraise(boolean courseDetailPraise) {
        this.courseDetailPraise = courseDetailPraise;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDelFlag(Boolean delFlag) {
        this.delFlag = delFlag;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setIsCollect(Integer isCollect) {
        this.isCollect = isCollect;
    }

    public void setJoinCount(String joinCount) {
        this.joinCount = joinCount;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThroughMemberWorkId(String throughMemberWorkId) {
        this.throughMemberWorkId = throughMemberWorkId;
    }

    public void setThumbCount(String thumbCount) {
        this.thumbCount = thumbCount;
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

    public void setVideo(String video) {
        this.video = video;
    }

    public void setWorkCount(String workCount) {
        this.workCount = workCount;
    }
}

/*
 * Holds one lesson record of a purchased class as a plain mutable bean with no parent type. Only
 * six getters apply defaults: completeCount and score fall back to "0", notSubCourseDetailId and
 * title fall back to "", currentStudyState falls back to 0, and status falls back to 5. Every
 * other getter returns the field as stored and may yield null. Setters assign without checks, so a
 * null set later is masked only by those six getters.
 */
package com.zenbefen.app6857ug38pd.entity;

public class PurClassLessonBean {
    private String classesTypeId;
    private String completeCount;
    private String courseDetailId;
    private String courseId;
    private String createDate;
    private Integer currentStudyState;
    /**
     * This is a boxed Boolean and its getter applies no default, so the value has three states:
     * true, false, and null when nothing was set.
     */
    private Boolean delFlag;
    private String duration;
    private String gradeId;
    private String id;
    private String images;
    private String joinCount;
    private String memberId;
    private String notSubCourseDetailId;
    private String orders;
    private String score;
    private Integer status;
    private Integer thumbCount;
    private String title;
    private String updateDate;
    private String video;
    private String workCount;

    public String getClassesTypeId() {
        return classesTypeId;
    }
    /**
     * The count is kept as text and reads as "0" when unset, so it can be shown or parsed
     * directly.
     */
    public String getCompleteCount() {
        return completeCount == null ? "0" : completeCount;
    }
    public String getCourseDetailId() {
        return courseDetailId;
    }
    public String getCourseId() {
        return courseId;
    }
    public String getCreateDate() {
        return createDate;
    }
    /**
     * An unset state reads as 0, which is the same value as an explicit 0.
     */
    public Integer getCurrentStudyState() {
        return currentStudyState == null ? 0 : currentStudyState;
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
    public String getImages() {
        return images;
    }
    public String getJoinCount() {
        return joinCount;
    }
    public String getMemberId() {
        return memberId;
    }
    /**
     * Returns "" when unset, so calling equals or length on the result cannot throw a
     * NullPointerException.
     */
    public String getNotSubCourseDetailId() {
        return notSubCourseDetailId == null ? "" : notSubCourseDetailId;
    }
    public String getOrders() {
        return orders;
    }
    public String getScore() {
        return score == null ? "0" : score;
    }
    /**
     * Falls back to 5, not 0, when unset. Any branch that tests for status 5 therefore also
     * catches lessons whose status was never filled in. A maintainer changing this default must
     * check every comparison against 5.
     */
    public Integer getStatus() {
        return status == null ? 5 : status;
    }
    /**
     * The raw Integer is returned, so unboxing a null result to int throws.
     */
    public Integer getThumbCount() {
        return thumbCount;
    }
    public String getTitle() {
        return title == null ? "" : title;
    }
    public String getUpdateDate() {
        return updateDate;
    }
    public String getVideo() {
        return video;
    }
    public String getWorkCount() {
        return workCount;
    }
    public void setClassesTypeId(String classesTypeId) {
        this.classesTypeId = classesTypeId;
    }
    public void setCompleteCount(String completeCount) {
        this.completeCount = completeCount;
    }
    public void setCourseDetailId(String courseDetailId) {
        this.courseDetailId = courseDetailId;
    }
    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
    public void setCurrentStudyState(Integer currentStudyState) {
        this.currentStudyState = currentStudyState;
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
    public void setJoinCount(String joinCount) {
        this.joinCount = joinCount;
    }
    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
    public void setNotSubCourseDetailId(String notSubCourseDetailId) {
        this.notSubCourseDetailId = notSubCourseDetailId;
    }
    public void setOrders(String orders) {
        this.orders = orders;
    }
    public void setScore(String score) {
        this.score = score;
    }
    public void setStatus(Integer status) {
        this.status = status;
    }
    public void setThumbCount(Integer thumbCount) {
        this.thumbCount = thumbCount;
    }
    public void setTitle(String title) {
        this.title = title;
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

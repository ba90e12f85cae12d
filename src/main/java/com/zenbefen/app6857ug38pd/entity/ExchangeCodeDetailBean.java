/*
 * Holds course details (cover, expiry, id, name, price, type and teacher name), and every getter
 * replaces null with a default, so readers never see null.
 */
package com.zenbefen.app6857ug38pd.entity;

/**
 * @ClassName ExchangeCodeDetailBean
 */
public class ExchangeCodeDetailBean {
    private String courseCover;
    /**
     * Expiry is a plain string with no date parsing; an unset value reads as "".
     */
    private String courseExpire;
    private String courseId;
    private String courseName;
    /**
     * Price is kept as text, so its fallback is the string "0", and callers must parse it before
     * doing arithmetic.
     */
    private String coursePrice;
    private Integer courseType;
    private String teacherName;
    //******************** Getter ********************
    public String getCourseCover() {
        return courseCover == null ? "" : courseCover;
    }

    public String getCourseExpire() {
        return courseExpire == null ? "" : courseExpire;
    }

    public String getCourseId() {
        return courseId == null ? "" : courseId;
    }

    public String getCourseName() {
        return courseName == null ? "" : courseName;
    }

    public String getCoursePrice() {
        return coursePrice == null ? "0" : coursePrice;
    }

    public Integer getCourseType() {
        // An unset courseType reads as 0 here, whereas CommunityBannerBean reads its unset
        // courseType as -1, so the same missing value shows up differently in the two beans.
        return courseType == null ? 0 : courseType;
    }

    public String getTeacherName() {
        return teacherName == null ? "" : teacherName;
    }

    //******************** Setter ********************
    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public void setCourseExpire(String courseExpire) {
        this.courseExpire = courseExpire;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCoursePrice(String coursePrice) {
        this.coursePrice = coursePrice;
    }

    public void setCourseType(Integer courseType) {
        this.courseType = courseType;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}

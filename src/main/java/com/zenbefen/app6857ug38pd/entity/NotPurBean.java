/*
 * Holds one item's listing data: text fields for name, cover, info, teacher and media, plus price,
 * cost, sales and month count as primitive doubles. Every string getter except getTitle returns an
 * empty string in place of null, so views can bind the values directly. The double fields read 0.0
 * when never set. delFlag is a boxed Boolean that may be null.
 */
package com.zenbefen.app6857ug38pd.entity;

public class NotPurBean {

    private String id;
    private String name;
    private String cover;
    /**
     * These doubles cannot be null, so an unset price reads as 0.0 and looks the same as a real
     * zero; the same holds for monthNum, sales and cost.
     */
    private double price;
    private double monthNum;
    private double sales;
    private String info;
    private String classesTypeId;
    private String expireStr;
    private Boolean delFlag;
    private String teacherName;
    private String teacherAvatar;
    private double cost;
    private String video;
    private String title;

    public String getClassesTypeId() {
        return classesTypeId == null ? "" : classesTypeId;
    }

    public double getCost() {
        return cost;
    }

    public String getCover() {
        return cover == null ? "" : cover;
    }

    /**
     * Returned as stored, so it may be null; unboxing it straight into a boolean throws when it is
     * null.
     */
    public Boolean getDelFlag() {
        return delFlag;
    }

    public String getExpireStr() {
        return expireStr == null ? "" : expireStr;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getInfo() {
        return info == null ? "" : info;
    }

    public double getMonthNum() {
        return monthNum;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public double getPrice() {
        return price;
    }

    public double getSales() {
        return sales;
    }

    public String getTeacherAvatar() {
        return teacherAvatar == null ? "" : teacherAvatar;
    }

    public String getTeacherName() {
        return teacherName == null ? "" : teacherName;
    }

    public String getTitle() {
        // This is the only string getter here with no null default.
        return title;
    }

    public String getVideo() {
        return video == null ? "" : video;
    }

    public void setClassesTypeId(String classesTypeId) {
        this.classesTypeId = classesTypeId;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDelFlag(Boolean delFlag) {
        this.delFlag = delFlag;
    }

    public void setExpireStr(String expireStr) {
        this.expireStr = expireStr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setMonthNum(double monthNum) {
        this.monthNum = monthNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSales(double sales) {
        this.sales = sales;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}

/*
 * Holds one purchased class entry together with its list of GradeListBean items, as a mutable bean
 * filled through setters. Most text getters turn null into "", and importantPermanent turns null
 * into 0. The getters for cost, createDate, monthNum, sales, teacherAvatar, updateDate, delFlag
 * and gradeList return the field as stored, which may be null. The grade list is returned and
 * stored by reference, so changes made through the returned list show up in this object.
 */
package com.zenbefen.app6857ug38pd.entity;

import java.util.List;

public class PurClassTabBean {
    private String classesTypeId;
    /**
     * This field is named with a leading capital letter. Its accessors are getCopyTheContent and
     * setCopyTheContent, and the getter returns "" when the field is unset.
     */
    private String CopyTheContent;
    private String cost;
    private String cover;
    private String createDate;
    private String currentStudyGrade;
    private String dateExpire;
    private Boolean delFlag;
    private List<GradeListBean> gradeList;
    private String id;
    private Integer importantPermanent;
    private String info;
    private String monthNum;
    private String name;
    private String price;
    private String sales;
    private String teacherAvatar;
    private String teacherName;
    private String title;
    private String updateDate;

    public String getClassesTypeId() {
        return classesTypeId == null ? "" : classesTypeId;
    }
    public String getCopyTheContent() {
        return CopyTheContent == null ? "" : CopyTheContent;
    }
    /**
     * Has no default, so cost can be null even though price never is.
     */
    public String getCost() {
        return cost;
    }
    public String getCover() {
        return cover == null ? "" : cover;
    }
    public String getCreateDate() {
        return createDate;
    }
    public String getCurrentStudyGrade() {
        return currentStudyGrade == null ? "" : currentStudyGrade;
    }
    public String getDateExpire() {
        return dateExpire == null ? "" : dateExpire;
    }
    public Boolean getDelFlag() {
        return delFlag;
    }
    /**
     * Returns null rather than an empty list when unset, unlike the list getters in SignInBean and
     * the result beans. Callers should check for null before looping over it.
     */
    public List<GradeListBean> getGradeList() {
        return gradeList;
    }
    public String getId() {
        return id == null ? "" : id;
    }
    /**
     * This integer flag reads as 0 when unset, so an absent value looks the same as an explicit 0.
     */
    public Integer getImportantPermanent() {
        return importantPermanent == null ? 0 : importantPermanent;
    }
    public String getInfo() {
        return info == null ? "" : info;
    }
    public String getMonthNum() {
        return monthNum;
    }
    public String getName() {
        return name == null ? "" : name;
    }
    /**
     * Price defaults to "", not to "0" as in PaymentListBean. Parsing an unset price as a number
     * therefore throws a NumberFormatException.
     */
    public String getPrice() {
        return price == null ? "" : price;
    }
    public String getSales() {
        return sales;
    }
    public String getTeacherAvatar() {
        return teacherAvatar;
    }
    public String getTeacherName() {
        return teacherName == null ? "" : teacherName;
    }
    public String getTitle() {
        return title == null ? "" : title;
    }
    public String getUpdateDate() {
        return updateDate;
    }
    public void setClassesTypeId(String classesTypeId) {
        this.classesTypeId = classesTypeId;
    }
    public void setCopyTheContent(String CopyTheContent) {
        this.CopyTheContent = CopyTheContent;
    }
    public void setCost(String cost) {
        this.cost = cost;
    }
    public void setCover(String cover) {
        this.cover = cover;
    }
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
    public void setCurrentStudyGrade(String currentStudyGrade) {
        this.currentStudyGrade = currentStudyGrade;
    }
    public void setDateExpire(String dateExpire) {
        this.dateExpire = dateExpire;
    }
    public void setDelFlag(Boolean delFlag) {
        this.delFlag = delFlag;
    }
    public void setGradeList(List<GradeListBean> gradeList) {
        this.gradeList = gradeList;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setImportantPermanent(Integer importantPermanent) {
        this.importantPermanent = importantPermanent;
    }
    public void setInfo(String info) {
        this.info = info;
    }
    public void setMonthNum(String monthNum) {
        this.monthNum = monthNum;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setPrice(String price) {
        this.price = price;
    }
    public void setSales(String sales) {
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
    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}

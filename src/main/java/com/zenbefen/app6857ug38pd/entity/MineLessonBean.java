/*
 * Holds one lesson record with course, payment and expiry fields, nearly all stored as strings.
 * Only a few getters supply defaults: cover, name and teacherName give "", expire gives "-1",
 * expireStr, id, paymentMethod and price give "0", and type gives 0. The rest return the stored
 * value and may be null. Setters store values unchanged, so setting null brings the default back
 * on the next read.
 */
package com.zenbefen.app6857ug38pd.entity;

public class MineLessonBean {

    private String currentGradeId;
    private String cover;
    private String memo;
    private String createDate;
    private String name;
    private String memberId;
    private String sn;
    private String id;
    private String studyCount;
    private String price;
    private String dataId;
    /**
     * Integer, so the field can hold null apart from 0, though getType hides that by returning 0.
     */
    private Integer type;
    private Boolean delFlag;
    private String totalAmount;
    private String paymentMethod;
    private String paymentMethodName;
    private String paymentStatus;
    private String username;
    private String updateDate;
    private String expireDate;
    private String paymentDate;
    private String teacherAvatar;
    /**
     * Kept apart from expireDate and expireStr, and it is the only field that defaults to "-1".
     */
    private String expire;
    private String expireStr;
    private String teacherName;

    public String getCover() {
        return cover == null ? "" : cover;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCurrentGradeId() {
        return currentGradeId;
    }

    public String getDataId() {
        return dataId;
    }

    public Boolean getDelFlag() {
        return delFlag;
    }

    /**
     * Defaults to "-1" rather than the "0" used by expireStr, so a caller testing for "0" does not
     * match a missing value here.
     */
    public String getExpire() {
        return expire == null ? "-1" : expire;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getExpireStr() {
        return expireStr == null ? "0" : expireStr;
    }

    /**
     * A missing id reads as "0", so two records without ids give the same getId result.
     */
    public String getId() {
        return id == null ? "0" : id;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemo() {
        return memo;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    /**
     * A missing payment method reads as "0", while getPaymentMethodName has no default and can
     * return null.
     */
    public String getPaymentMethod() {
        return paymentMethod == null ? "0" : paymentMethod;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    /**
     * A missing price reads as the string "0", and any numeric parsing is left to the caller.
     */
    public String getPrice() {
        return price == null ? "0" : price;
    }

    public String getSn() {
        return sn;
    }

    public String getStudyCount() {
        return studyCount;
    }

    /**
     * Returns null when unset, unlike getTeacherName, which gives "".
     */
    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public String getTeacherName() {
        return teacherName == null ? "" : teacherName;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    /**
     * A missing type reads as 0, so assigning the result to an int cannot throw
     * NullPointerException.
     */
    public Integer getType() {
        return type == null ? 0 : type;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUsername() {
        return username;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCurrentGradeId(String currentGradeId) {
        this.currentGradeId = currentGradeId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setDelFlag(Boolean delFlag) {
        this.delFlag = delFlag;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setExpireStr(String expireStr) {
        this.expireStr = expireStr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setStudyCount(String studyCount) {
        this.studyCount = studyCount;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}

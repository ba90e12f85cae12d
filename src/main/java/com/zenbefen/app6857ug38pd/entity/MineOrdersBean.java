/*
 * Holds one order record as strings plus a nullable delete flag, and passes it between Android
 * components as a Parcelable. A Parcel keeps values by position, not by name, so the Parcel
 * constructor and writeToParcel must handle the same fields in the same order. CREATOR rebuilds
 * objects through that constructor. Some getters turn a null field into a default (an empty
 * string, "0" or "-1"), while the rest return null as stored.
 */
package com.zenbefen.app6857ug38pd.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MineOrdersBean implements Parcelable {

    private String createDate;
    private String updateDate;
    private String memberId;
    private String currentGradeId;
    private String cover;
    private String totalAmount;
    private String dataId;
    private String type;
    private String teacherName;
    private String id;
    private String paymentMethodName;
    private String name;
    private String price;
    private String expire;
    private String memo;
    /**
     * This field is left out of both parcel methods, so on an object rebuilt from a Parcel it is
     * null and its getter returns an empty string.
     */
    private String importantApplyModeId;
    private String teacherAvatar;
    private String sn;
    private String expireStr;
    private String expireDate;
    private String paymentStatus;
    private String studyCount;
    private String paymentDate;
    private String paymentMethod;
    private String username;
    /**
     * Holds three states (null, true or false), and the parcel code keeps all three by packing
     * them into one byte.
     */
    private Boolean delFlag;

    /**
     * Leaves every field null; values then arrive only through the setters.
     */
    public MineOrdersBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field in one
     * method but not the other shifts every later value into the wrong field.
     */
    public MineOrdersBean(Parcel in) {
        id = in.readString();
        createDate = in.readString();
        updateDate = in.readString();
        byte tmpDelFlag = in.readByte();
        // Byte 0 gives null, 1 gives true, and any other value gives false. For example, a stored
        // false is written as 2 and read back as false, not as null.
        delFlag = tmpDelFlag == 0 ? null : tmpDelFlag == 1;
        memberId = in.readString();
        username = in.readString();
        totalAmount = in.readString();
        dataId = in.readString();
        type = in.readString();
        cover = in.readString();
        teacherAvatar = in.readString();
        teacherName = in.readString();
        paymentDate = in.readString();
        paymentMethod = in.readString();
        paymentMethodName = in.readString();
        expireDate = in.readString();
        price = in.readString();
        name = in.readString();
        paymentStatus = in.readString();
        sn = in.readString();
        memo = in.readString();
        studyCount = in.readString();
        expire = in.readString();
        currentGradeId = in.readString();
        expireStr = in.readString();
    }

    /**
     * Android looks up this static field to rebuild objects from a Parcel. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of the requested size
     * with every slot null.
     */
    public static final Creator<MineOrdersBean> CREATOR = new Creator<MineOrdersBean>() {
        @Override
        public MineOrdersBean createFromParcel(Parcel in) {
            return new MineOrdersBean(in);
        }

        @Override
        public MineOrdersBean[] newArray(int size) {
            return new MineOrdersBean[size];
        }
    };

    public String getCover() {
        // A null cover becomes an empty string, so views can show it with no null check; the
        // getters for createDate, name, sn and other display fields follow the same pattern.
        return cover == null ?"":cover;
    }

    public String getCreateDate() {
        return createDate == null ?"":createDate;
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

    public String getExpire() {
        return expire == null ?"":expire;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getExpireStr() {
        return expireStr == null ?"":expireStr;
    }

    public String getId() {
        return id == null ?"":id;
    }

    public String getImportantApplyModeId() {
        return importantApplyModeId == null ?"":importantApplyModeId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemo() {
        return memo;
    }

    public String getName() {
        return name == null ?"":name;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentMethodName() {
        return paymentMethodName == null ?"":paymentMethodName;
    }

    public String getPaymentStatus() {
        return paymentStatus == null ?"":paymentStatus;
    }

    public String getPrice() {
        // A null price reads as "0" rather than empty, so a missing price shows as zero;
        // getTotalAmount does the same.
        return price == null ?"0":price;
    }

    public String getSn() {
        return sn == null ?"":sn;
    }

    public String getStudyCount() {
        return studyCount;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public String getTeacherName() {
        return teacherName == null ?"":teacherName;
    }

    public String getTotalAmount() {
        return totalAmount == null ?"0":totalAmount;
    }

    public String getType() {
        // Unlike the other text getters, a null type becomes "-1" instead of an empty string.
        return type == null ?"-1":type;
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

    public void setImportantApplyModeId(String importantApplyModeId) {
        this.importantApplyModeId = importantApplyModeId;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public int describeContents() {
        // No field is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(createDate);
        parcel.writeString(updateDate);
        // Packs the nullable Boolean into one byte: null becomes 0, true becomes 1 and false
        // becomes 2.
        parcel.writeByte((byte) (delFlag == null ? 0 : delFlag ? 1 : 2));
        parcel.writeString(memberId);
        parcel.writeString(username);
        parcel.writeString(totalAmount);
        parcel.writeString(dataId);
        parcel.writeString(type);
        parcel.writeString(cover);
        parcel.writeString(teacherAvatar);
        parcel.writeString(teacherName);
        parcel.writeString(paymentDate);
        parcel.writeString(paymentMethod);
        parcel.writeString(paymentMethodName);
        parcel.writeString(expireDate);
        parcel.writeString(price);
        parcel.writeString(name);
        parcel.writeString(paymentStatus);
        parcel.writeString(sn);
        parcel.writeString(memo);
        parcel.writeString(studyCount);
        parcel.writeString(expire);
        parcel.writeString(currentGradeId);
        parcel.writeString(expireStr);
    }
}

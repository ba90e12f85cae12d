/*
 * Carries course name, image, date, teacher, price and id fields between Android components as a
 * Parcelable. One public constructor fills dataId and exchangeCode, and the other fills orderId
 * and paymentMethod. The Parcel constructor and writeToParcel must treat the fields in the same
 * order, and paymentMethod goes out as a presence byte followed by the int only when it is
 * non-null. Most getters map null to a default, such as "-1" for needPrice and -1 for
 * paymentMethod.
 */
package com.zenbefen.app6857ug38pd.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderConfirmBean implements Parcelable {
    private String courseName;
    private String img;
    private String date;
    private String teacher;
    private String price;
    private String needPrice;
    private String  dataId;
    private String typeId;

    private String orderId;
    /**
     * Starts at -1 rather than null. getPaymentMethod also reports -1 when the field is null, so
     * callers cannot tell the two cases apart.
     */
    private Integer paymentMethod = -1;
    private String exchangeCode;
    private String importantApplyModeId;

    public OrderConfirmBean() {
    }

    public String getCourseName() {
        return courseName == null ? "" : courseName;
    }

    public String getDataId() {
        return dataId == null ? "" : dataId;
    }

    public String getDate() {
        return date == null ? "" : date;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    public String getImportantApplyModeId() {
        return importantApplyModeId;
    }

    public String getNeedPrice() {
        // A null needPrice reads as "-1", while a null price reads as "0".
        return needPrice == null ? "-1" : needPrice;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public Integer getPaymentMethod() {
        return paymentMethod == null ? -1 : paymentMethod;
    }

    public String getPrice() {
        return price == null ? "0" : price;
    }

    public String getTeacher() {
        return teacher == null ? "" : teacher;
    }

    public String getTypeId() {
        return typeId == null ? "" : typeId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImportantApplyModeId(String importantApplyModeId) {
        this.importantApplyModeId = importantApplyModeId;
    }

    public void setNeedPrice(String needPrice) {
        this.needPrice = needPrice;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * An int argument selects this overload; it stores a boxed value, so the field cannot become
     * null this way.
     */
    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(courseName);
        parcel.writeString(img);
        parcel.writeString(date);
        parcel.writeString(teacher);
        parcel.writeString(price);
        parcel.writeString(needPrice);
        parcel.writeString(dataId);
        parcel.writeString(typeId);
        // A Parcel cannot hold a null int, so a flag byte comes first: 0 with no int after it for
        // null, or 1 followed by the value. For example, paymentMethod 2 is written as byte 1 then
        // int 2, and null is written as byte 0 alone.
        if (paymentMethod == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(paymentMethod);
        }
        parcel.writeString(orderId);
        parcel.writeString(exchangeCode);
        parcel.writeString(importantApplyModeId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This Integer overload accepts null, which getPaymentMethod later reports as -1 and
     * writeToParcel sends as a lone 0 byte.
     */
    public void setPaymentMethod(Integer paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /**
     * Builds the variant keyed by dataId and exchangeCode; orderId stays null and paymentMethod
     * keeps its -1 default.
     */
    public OrderConfirmBean(String courseName, String img, String date, String teacher, String price, String needPrice,
                            String dataId, String typeId, String exchangeCode, String importantApplyModeId) {
        this.courseName = courseName;
        this.img = img;
        this.date = date;
        this.teacher = teacher;
        this.price = price;
        this.needPrice = needPrice;
        this.dataId = dataId;
        this.typeId = typeId;
        this.exchangeCode = exchangeCode;
        this.importantApplyModeId = importantApplyModeId;
    }

    /**
     * Builds the variant keyed by orderId and paymentMethod; dataId and exchangeCode stay null.
     */
    public OrderConfirmBean(String courseName, String img, String date, String teacher, String price, String needPrice,
                            String orderId, int paymentMethod, String typeId, String importantApplyModeId) {
        this.courseName = courseName;
        this.img = img;
        this.date = date;
        this.teacher = teacher;
        this.price = price;
        this.needPrice = needPrice;
        this.orderId = orderId;
        this.paymentMethod = paymentMethod;
        this.typeId = typeId;
        this.importantApplyModeId = importantApplyModeId;
    }

    /**
     * Reads fields back in the order writeToParcel wrote them, and any change to one method must
     * be made in the other.
     */
    public OrderConfirmBean(Parcel in) {
        this.courseName = in.readString();
        this.img = in.readString();
        this.date = in.readString();
        this.teacher = in.readString();
        this.price = in.readString();
        this.needPrice = in.readString();
        this.dataId = in.readString();
        this.typeId = in.readString();
        // The field initializer sets -1 first, but a 0 flag byte overwrites it with null, which
        // getPaymentMethod still reports as -1.
        if (in.readByte() == 0) {
            this.paymentMethod = null;
        } else {
            this.paymentMethod = in.readInt();
        }
        this.orderId = in.readString();
        this.exchangeCode = in.readString();
        this.importantApplyModeId = in.readString();
    }

    /**
     * Android looks up this static field to rebuild instances; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Creator<OrderConfirmBean> CREATOR = new Creator<OrderConfirmBean>() {
        @Override
        public OrderConfirmBean createFromParcel(Parcel source) {
            return new OrderConfirmBean(source);
        }

        @Override
        public OrderConfirmBean[] newArray(int size) {
            return new OrderConfirmBean[size];
        }
    };
}

/*
 * Holds one app version record, with dates, delete and publish flags, name, code, description,
 * file, device type and a local flag, and carries it through an Android Parcel. Some getters turn
 * null into defaults: code into "0", and description, file and name into an empty string, while
 * the rest return the stored value, null included. Nullable Boolean and Integer fields are written
 * with a marker byte so that null survives the round trip, and the Parcel constructor must read
 * fields in the same order writeToParcel writes them.
 */
package com.elnoto.lib_commom.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VersionBean implements Parcelable {

    private String id;
    /**创建时间 */
    private String createDate;
    /**更新时间 */
    private String updateDate;
    /**删除标记 */
    private Boolean delFlag;
    /**版本名称 */
    private String name;
    /**版本编码 */
    private String code;
    /**更新描述 */
    private String description;
    /**APK */
    private String file;
    /**设备类型	Android：1，ios：2 */
    private Integer deviceType;
    /**是否发版 */
    private Boolean publish;

    /**
     * Boxed so it can stay null; getLocal returns it unchanged, and unboxing a null into a boolean
     * throws NullPointerException.
     */
    private Boolean isLocal;

    public VersionBean() {
    }

    /**
     * Falls back to the string "0" when no code is set, so this getter never returns null.
     */
    public String getCode() {
        return code==null? "0" :code;
    }

    public String getCreateDate() {
        return createDate;
    }

    public Boolean getDelFlag() {
        return delFlag;
    }

    /**
     * Null becomes an empty string here and in getFile and getName; the other getters return the
     * field as stored, null included.
     */
    public String getDescription() {
        return description==null?"":description;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public String getFile() {
        return file==null?"":file;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the boxed value as stored, so the result may be null.
     */
    public Boolean getLocal() {
        return isLocal;
    }

    public String getName() {
        return name==null?"":name;
    }

    public Boolean getPublish() {
        return publish;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDelFlag(Boolean delFlag) {
        this.delFlag = delFlag;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocal(Boolean local) {
        isLocal = local;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPublish(Boolean publish) {
        this.publish = publish;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.createDate);
        dest.writeString(this.updateDate);
        // Three-way byte for a nullable Boolean: 0 for null, 1 for true, 2 for false; the reader
        // maps 0 to null, 1 to true and anything else to false.
        dest.writeByte(this.delFlag == null ? (byte) 0 : this.delFlag ? (byte) 1 : (byte) 2);
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.description);
        dest.writeString(this.file);
        // A presence byte comes first: 0 alone means null, while 1 is followed by the int, so
        // deviceType 1 writes byte 1 and then int 1.
        if (deviceType==null)
            dest.writeByte((byte) 0);
        else {
            dest.writeByte((byte) 1);
            dest.writeInt(deviceType);
        }
        // Same three-way encoding as delFlag, used for publish and then for isLocal.
        dest.writeByte(this.publish == null ? (byte) 0 : this.publish ? (byte) 1 : (byte) 2);
        dest.writeByte(this.isLocal == null ? (byte) 0 : this.isLocal ? (byte) 1 : (byte) 2);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a change to one side must be
     * mirrored on the other, or every later field reads the wrong bytes.
     */
    public VersionBean(Parcel in) {
        this.id = in.readString();
        this.createDate = in.readString();
        this.updateDate = in.readString();
        byte tmpDelFlag = in.readByte();
        this.delFlag = tmpDelFlag == 0 ? (Boolean) null : tmpDelFlag == 1;
        this.name = in.readString();
        this.code = in.readString();
        this.description = in.readString();
        this.file = in.readString();
        // The presence byte decides whether an int follows; reading the int without checking it
        // would consume the byte meant for publish.
        if (in.readByte()==0)
            this.deviceType = null;
        else
            this.deviceType=in.readInt();
        byte tmpPublish = in.readByte();
        this.publish = tmpPublish == 0 ? (Boolean) null : tmpPublish == 1;
        byte tmpIsLocal = in.readByte();
        this.isLocal = tmpIsLocal == 0 ? (Boolean) null : tmpIsLocal == 1;
    }

    /**
     * Lets Android rebuild VersionBean objects and arrays from a Parcel through the constructor
     * above.
     */
    public static final Parcelable.Creator<VersionBean> CREATOR = new Parcelable.Creator<VersionBean>() {
        @Override
        public VersionBean createFromParcel(Parcel source) {
            return new VersionBean(source);
        }

        @Override
        public VersionBean[] newArray(int size) {
            return new VersionBean[size];
        }
    };
}

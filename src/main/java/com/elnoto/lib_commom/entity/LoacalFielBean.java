/*
 * Holds a file path and a local flag, hands them out as a MultipleFileBean through MultipleFileIm,
 * and lets Android pass the object in a Parcel via CREATOR. writeToParcel writes the path and then
 * the flag, and the Parcel constructor reads them back in that order, so the two must change
 * together.
 */
package com.elnoto.lib_commom.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LoacalFielBean implements MultipleFileIm,Parcelable {
    private String path;
    private boolean isLocal;

    public LoacalFielBean() {
    }

    @Override
    public MultipleFileBean getMultipleFileBean() {
        // Builds a new bean from the current values on each call, so later setter calls do not
        // alter beans already returned.
        return new MultipleFileBean(path,isLocal);
    }

    public String getPath() {
        return path;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public LoacalFielBean(String path, boolean isLocal) {
        this.path = path;
        this.isLocal = isLocal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        // The flag takes one byte, 1 for true and 0 for false; the reader treats any nonzero byte
        // as true.
        dest.writeByte(this.isLocal ? (byte) 1 : (byte) 0);
    }

    public LoacalFielBean(Parcel in) {
        this.path = in.readString();
        this.isLocal = in.readByte() != 0;
    }

    public static final Parcelable.Creator<LoacalFielBean> CREATOR = new Parcelable.Creator<LoacalFielBean>() {
        @Override
        public LoacalFielBean createFromParcel(Parcel source) {
            return new LoacalFielBean(source);
        }

        @Override
        public LoacalFielBean[] newArray(int size) {
            return new LoacalFielBean[size];
        }
    };
}

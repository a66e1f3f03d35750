/*
 * A pair of label and content strings that can be written to and rebuilt from a Parcel, for
 * example in intent extras.
 */
package com.quarero.fawvw_after_sale.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 标签/内容一行
 */
public class BaseKVBean implements Parcelable {
    private String key;
    private String value;

    public BaseKVBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Reads in the same order writeToParcel writes, key then value; changing one order without the
     * other swaps the two fields.
     */
    protected BaseKVBean(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(key);
        parcel.writeString(value);
    }

    /**
     * The platform looks up this public static CREATOR field by name to rebuild instances from a
     * Parcel.
     */
    public static final Creator<BaseKVBean> CREATOR = new Creator<BaseKVBean>() {
        @Override
        public BaseKVBean createFromParcel(Parcel in) {
            return new BaseKVBean(in);
        }

        @Override
        public BaseKVBean[] newArray(int size) {
            return new BaseKVBean[size];
        }
    };
}

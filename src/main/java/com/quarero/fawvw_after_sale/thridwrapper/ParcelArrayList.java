/*
 * An ArrayList that also implements Parcelable, so it can be put into Intents or Bundles. The
 * static CREATOR builds instances through the protected Parcel constructor and sizes arrays for
 * newArray. describeContents returns 0, which declares no file descriptors in the content.
 */
package com.quarero.fawvw_after_sale.thridwrapper;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ParcelArrayList<T> extends ArrayList<T> implements Parcelable {
    protected ParcelArrayList(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<ParcelArrayList> CREATOR = new Creator<ParcelArrayList>() {
        @Override
        public ParcelArrayList createFromParcel(Parcel in) {
            return new ParcelArrayList(in);
        }

        @Override
        public ParcelArrayList[] newArray(int size) {
            return new ParcelArrayList[size];
        }
    };
}

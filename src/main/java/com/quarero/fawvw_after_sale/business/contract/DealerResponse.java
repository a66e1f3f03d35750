/*
 * Holds a dealer list reply. data holds one DataBean per dealer, with a name and a code. Each bean
 * writes itself to a Parcel as two strings, name then code, and the Parcel constructor reads them
 * back in that same order, so the two methods must change together.
 */
package com.quarero.fawvw_after_sale.business.contract;

import android.os.Parcel;
import android.os.Parcelable;

import com.quarero.fawvw_after_sale.base.BaseResponse;

import java.util.List;

/**
 * 区域内经销商列表 响应
 */
public class DealerResponse extends BaseResponse {

    /**
     * No code here assigns this field, so it stays null unless it is set from outside, for example
     * by a JSON parser.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One dealer. Parcelable so it can be handed to the dealer detail screen in a Bundle.
     */
    public static class DataBean implements Parcelable {

        private String dealerName;
        private String dealerCode;

        public DataBean(String dealerName, String dealerCode) {
            this.dealerName = dealerName;
            this.dealerCode = dealerCode;
        }

        /**
         * Reads name first and code second, the order that writeToParcel uses; swapping one side
         * alone would silently swap the two fields.
         */
        protected DataBean(Parcel in) {
            this.dealerName = in.readString();
            this.dealerCode = in.readString();
        }

        public String getDealerName() {
            return dealerName;
        }

        public String getDealerCode() {
            return dealerCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.dealerName);
            dest.writeString(this.dealerCode);
        }

        /**
         * Parcelable needs this static field, named CREATOR, to rebuild a single bean or an array
         * of beans from a Parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}

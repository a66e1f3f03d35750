/*
 * Carries the edited name, job duty, landline, mobile number and account aid. It serves both as
 * the body of the modify request and as the parcelable result handed back to the calling screen.
 * Each setter returns the bean, so combineModifyDataBean can chain the calls.
 */
package com.quarero.fawvw_after_sale.business.my.modifydata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 修改资料实体
 */
public class ModifyDataBean implements Parcelable {
    //姓名
    @SerializedName("name")
    private String fullName;
    //职责
    private String jobDuty;
    //座机号
    private String phone;
    //手机号
    private String mobile;
    //我的aid
    private long aid;

    //Parcel部分
    protected ModifyDataBean(Parcel in) {
        // Fields are read in the same order writeToParcel writes them: four strings, then the long
        // aid. Changing one order without the other would swap field values.
        fullName = in.readString();
        jobDuty = in.readString();
        phone = in.readString();
        mobile = in.readString();
        aid = in.readLong();
    }

    @Override
    public String toString() {
        return "ModifyDataBean{" +
                "fullName=" + fullName +
                ", jobDuty='" + jobDuty + '\'' +
                ", phone='" + phone + '\'' +
                ", mobile=" + mobile +
                ", aid=" + aid +
                '}';
    }

    public ModifyDataBean(String fullName, String jobDuty, String phone, String mobile, long aid) {
        this.fullName = fullName;
        this.jobDuty = jobDuty;
        this.phone = phone;
        this.mobile = mobile;
        this.aid = aid;
    }

    public ModifyDataBean() {
    }

    /**
     * When serialized by Gson, this field is written under the key "name", not "fullName".
     */
    public String getFullName() {
        return fullName;
    }

    public ModifyDataBean setFullName(String fullName) {
        this.fullName = fullName;
        return this;
    }

    public String getJobDuty() {
        return jobDuty;
    }

    public ModifyDataBean setJobDuty(String jobDuty) {
        this.jobDuty = jobDuty;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public ModifyDataBean setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getMobile() {
        return mobile;
    }

    public ModifyDataBean setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public long getAid() {
        return aid;
    }

    public ModifyDataBean setAid(long aid) {
        this.aid = aid;
        return this;
    }

    /**
     * Returns zero because the bean holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this creator to rebuild the bean from a Parcel, for example when the caller
     * reads the result extras.
     */
    public static final Creator<ModifyDataBean> CREATOR = new Creator<ModifyDataBean>() {
        @Override
        public ModifyDataBean createFromParcel(Parcel in) {
            return new ModifyDataBean(in);
        }

        @Override
        public ModifyDataBean[] newArray(int size) {
            return new ModifyDataBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must stay in step with the read order in the Parcel constructor.
        parcel.writeString(fullName);
        parcel.writeString(jobDuty);
        parcel.writeString(phone);
        parcel.writeString(mobile);
        parcel.writeLong(aid);
    }

}

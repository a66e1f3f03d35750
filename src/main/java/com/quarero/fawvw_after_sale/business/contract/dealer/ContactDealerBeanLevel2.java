/*
 * A second-level dealer row, typed as a child of ContactDealerBeanLevel1, that carries a name and
 * a code. It reports CONTRACT_TYPE_LEVEL_2 so ContactDealerAdapter picks its layout. It writes
 * name then code to a Parcel, and reads them back in that order through its Parcel constructor.
 */
package com.quarero.fawvw_after_sale.business.contract.dealer;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 经销商小区：二级行。Parcelable so it can be handed to the dealer list screen in a Bundle.
 */
public class ContactDealerBeanLevel2 implements MultiItemEntity, Parcelable {

    private String name;
    private String code;

    public ContactDealerBeanLevel2(String name, String code) {
        this.name = name;
        this.code = code;
    }

    /**
     * Must read in the same order writeToParcel writes; otherwise name and code come back swapped.
     */
    protected ContactDealerBeanLevel2(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    @Override
    public int getItemType() {
        return ContactDealerAdapter.CONTRACT_TYPE_LEVEL_2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.code);
    }

    /**
     * Parcelable needs this static CREATOR field to rebuild single rows and arrays of rows.
     */
    public static final Creator<ContactDealerBeanLevel2> CREATOR = new Creator<ContactDealerBeanLevel2>() {
        @Override
        public ContactDealerBeanLevel2 createFromParcel(Parcel source) {
            return new ContactDealerBeanLevel2(source);
        }

        @Override
        public ContactDealerBeanLevel2[] newArray(int size) {
            return new ContactDealerBeanLevel2[size];
        }
    };
}

/*
 * Models the organization tree response: headquarters departments, regional offices and dealer
 * regions, each list of which can also be written to and rebuilt from a Parcel. ContactResponse
 * parcels its three lists in turn, and each element class parcels its own strings; DealerListBean
 * also nests a list of SmallRegionBean. Every class reads its fields back in exactly the order it
 * writes them, and that order must be kept when fields are added or reordered. The only
 * constructors take a Parcel, so the JSON parser fills the fields by reflection.
 */
package com.quarero.fawvw_after_sale.business.contract;

import android.os.Parcel;
import android.os.Parcelable;

import com.quarero.fawvw_after_sale.base.BaseResponse;

import java.util.List;

/**
 * 组织树 响应：总部部门、区域和经销商大区三个列表，直接在顶层。Gson fills the lists as ArrayLists,
 * which ContactFragment relies on when it casts them.
 */
public class ContactResponse extends BaseResponse implements Parcelable {

    /**
     * The order of entries in the response is kept when the list is parceled.
     */
    private List<FawvwDepartmentListBean> fawvwDepartmentList;
    private List<FawvwAreaListBean> fawvwAreaList;
    private List<DealerListBean> dealerList;

    /**
     * Reads the department, area and dealer lists in that order, matching writeToParcel; a list
     * written as null comes back as null, and the others come back as ArrayList.
     */
    protected ContactResponse(Parcel in) {
        this.fawvwDepartmentList = in.createTypedArrayList(FawvwDepartmentListBean.CREATOR);
        this.fawvwAreaList = in.createTypedArrayList(FawvwAreaListBean.CREATOR);
        this.dealerList = in.createTypedArrayList(DealerListBean.CREATOR);
    }

    public List<FawvwDepartmentListBean> getFawvwDepartmentList() {
        return fawvwDepartmentList;
    }

    public List<FawvwAreaListBean> getFawvwAreaList() {
        return fawvwAreaList;
    }

    public List<DealerListBean> getDealerList() {
        return dealerList;
    }

    /**
     * Returns 0 because no element holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores the list size and then each element's fields, so reading needs the
        // matching CREATOR for each position.
        dest.writeTypedList(this.fawvwDepartmentList);
        dest.writeTypedList(this.fawvwAreaList);
        dest.writeTypedList(this.dealerList);
    }

    /**
     * The Parcel looks up this public static CREATOR by name; without it, a ContactResponse can't
     * be rebuilt from a Parcel.
     */
    public static final Creator<ContactResponse> CREATOR = new Creator<ContactResponse>() {
        @Override
        public ContactResponse createFromParcel(Parcel source) {
            return new ContactResponse(source);
        }

        @Override
        public ContactResponse[] newArray(int size) {
            return new ContactResponse[size];
        }
    };

    /**
     * 总部部门
     */
    public static class FawvwDepartmentListBean implements Parcelable {

        private String departmentName;
        private String departmentCode;

        /**
         * Reads the name and then the code, the same order writeToParcel uses.
         */
        protected FawvwDepartmentListBean(Parcel in) {
            this.departmentName = in.readString();
            this.departmentCode = in.readString();
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getDepartmentCode() {
            return departmentCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.departmentName);
            dest.writeString(this.departmentCode);
        }

        /**
         * Used by createTypedArrayList in the ContactResponse constructor to rebuild each
         * department.
         */
        public static final Creator<FawvwDepartmentListBean> CREATOR = new Creator<FawvwDepartmentListBean>() {
            @Override
            public FawvwDepartmentListBean createFromParcel(Parcel source) {
                return new FawvwDepartmentListBean(source);
            }

            @Override
            public FawvwDepartmentListBean[] newArray(int size) {
                return new FawvwDepartmentListBean[size];
            }
        };
    }

    /**
     * 区域：regionNumber 是带前导 0 的区号，departmentCode 用于查员工
     */
    public static class FawvwAreaListBean implements Parcelable {

        /**
         * Both values are kept as text, so the leading zero of a region number survives.
         */
        private String regionNumber;
        private String departmentCode;

        /**
         * Reads regionNumber and then departmentCode, mirroring writeToParcel.
         */
        protected FawvwAreaListBean(Parcel in) {
            this.regionNumber = in.readString();
            this.departmentCode = in.readString();
        }

        public String getRegionNumber() {
            return regionNumber;
        }

        public String getDepartmentCode() {
            return departmentCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.regionNumber);
            dest.writeString(this.departmentCode);
        }

        public static final Creator<FawvwAreaListBean> CREATOR = new Creator<FawvwAreaListBean>() {
            @Override
            public FawvwAreaListBean createFromParcel(Parcel source) {
                return new FawvwAreaListBean(source);
            }

            @Override
            public FawvwAreaListBean[] newArray(int size) {
                return new FawvwAreaListBean[size];
            }
        };
    }

    /**
     * 经销商大区及其下的小区
     */
    public static class DealerListBean implements Parcelable {

        private String regName;
        private String regCode;
        /**
         * This nested list is parceled inside each dealer entry, right after regCode.
         */
        private List<SmallRegionBean> smallRegion;

        protected DealerListBean(Parcel in) {
            this.regName = in.readString();
            this.regCode = in.readString();
            // The small-region list must be read last because writeToParcel writes it after the
            // two strings; reading it earlier would misread those strings.
            this.smallRegion = in.createTypedArrayList(SmallRegionBean.CREATOR);
        }

        public String getRegName() {
            return regName;
        }

        public String getRegCode() {
            return regCode;
        }

        public List<SmallRegionBean> getSmallRegion() {
            return smallRegion;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.regName);
            dest.writeString(this.regCode);
            // A dealer whose small-region list is null writes null here and reads it back as null,
            // not as an empty list.
            dest.writeTypedList(this.smallRegion);
        }

        public static final Creator<DealerListBean> CREATOR = new Creator<DealerListBean>() {
            @Override
            public DealerListBean createFromParcel(Parcel source) {
                return new DealerListBean(source);
            }

            @Override
            public DealerListBean[] newArray(int size) {
                return new DealerListBean[size];
            }
        };

        /**
         * One small region under a dealer region, holding a name and a code that are parceled in
         * that order.
         */
        public static class SmallRegionBean implements Parcelable {

            private String smallRegName;
            private String smallRegCode;

            /**
             * Reads smallRegName and then smallRegCode, mirroring writeToParcel below.
             */
            protected SmallRegionBean(Parcel in) {
                this.smallRegName = in.readString();
                this.smallRegCode = in.readString();
            }

            public String getSmallRegName() {
                return smallRegName;
            }

            public String getSmallRegCode() {
                return smallRegCode;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.smallRegName);
                dest.writeString(this.smallRegCode);
            }

            /**
             * Used by createTypedArrayList in DealerListBean to rebuild each small region.
             */
            public static final Creator<SmallRegionBean> CREATOR = new Creator<SmallRegionBean>() {
                @Override
                public SmallRegionBean createFromParcel(Parcel source) {
                    return new SmallRegionBean(source);
                }

                @Override
                public SmallRegionBean[] newArray(int size) {
                    return new SmallRegionBean[size];
                }
            };
        }
    }
}

/*
 * Holds the whole document-share catalog tree as a flat list. Each CatalogListBean has its own id,
 * its parent's id and a name, so the tree is rebuilt by matching parentCatalogId to id. For
 * example, a bean with id 5 and parentCatalogId 2 sits under the catalog whose id is 2. Beans
 * write themselves to a Parcel as id, parent id, then name.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.doc_share.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quarero.fawvw_after_sale.base.BaseResponse;

import java.util.List;

/**
 * 文档分享全部目录
 */
public class AllCatalogsResponse extends BaseResponse {

    private List<CatalogListBean> catalogList;

    public List<CatalogListBean> getCatalogList() {
        return catalogList;
    }

    /**
     * One catalog. A parentCatalogId of 0 marks a top-level catalog. Parcelable so the whole list
     * can be handed to the list fragments in a Bundle.
     */
    public static class CatalogListBean implements Parcelable {

        private int id;
        private int parentCatalogId;
        private String name;

        public int getId() {
            return id;
        }

        public int getParentCatalogId() {
            return parentCatalogId;
        }

        public String getName() {
            return name;
        }

        /**
         * Prints all three fields, for logging and debugging.
         */
        @Override
        public String toString() {
            return "CatalogListBean{" +
                    "id=" + id +
                    ", parentCatalogId=" + parentCatalogId +
                    ", name='" + name + '\'' +
                    '}';
        }

        /**
         * Reads two ints, then a string, in the order writeToParcel wrote them; reordering only
         * one side would corrupt every field.
         */
        protected CatalogListBean(Parcel in) {
            id = in.readInt();
            parentCatalogId = in.readInt();
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(parentCatalogId);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcelable needs this static CREATOR field to rebuild beans and arrays from a Parcel.
         */
        public static final Creator<CatalogListBean> CREATOR = new Creator<CatalogListBean>() {
            @Override
            public CatalogListBean createFromParcel(Parcel in) {
                return new CatalogListBean(in);
            }

            @Override
            public CatalogListBean[] newArray(int size) {
                return new CatalogListBean[size];
            }
        };
    }
}

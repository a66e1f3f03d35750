/*
 * Holds the document list returned by a service call, with one DocumentsBean per document.
 * DocumentsBean implements Parcelable, so a list of them can travel in a Bundle, as the search
 * screen receives it. It also implements MultiItemEntity, so a multi-type adapter can lay it out.
 * Its Parcel writer and Parcel constructor must handle the fields in the same order.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.doc_share.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.quarero.fawvw_after_sale.base.BaseResponse;

import java.util.List;

/**
 * 指导文档列表数据
 */

public class DocShareResponse extends BaseResponse {

  /**
   * Stays null until set or filled by deserialization.
   */
  private List<DocumentsBean> documents;

  @Override
  public String toString() {
    return "DocShareListResponse{" +
        "documents=" + documents +
        '}';
  }

  public List<DocumentsBean> getDocuments() {
    return documents;
  }

  public void setDocuments(List<DocumentsBean> documents) {
    this.documents = documents;
  }

  /**
   * Flags such as isGuide and isRead are Strings, not booleans; catalogId, rootCatalogId and id
   * are ints and default to 0 when absent.
   */
  public static class DocumentsBean implements Parcelable, MultiItemEntity {

    private String url;
    private String catalogName;
    private String targetUsers;
    private int catalogId;
    private String isGuide;
    private String isRead;
    private String partCode;
    private String documentSize;
    private String rootCatalogName;
    private int rootCatalogId;
    /**
     * Bound to the JSON key "status"; Java code reads and writes it as statusX.
     */
    @SerializedName("status")
    private String statusX;
    private String name;
    private int id;
    private String type;
    private String content;

    public String getDocumentSize() {
      return documentSize;
    }

    public void setDocumentSize(String documentSize) {
      this.documentSize = documentSize;
    }

    public String getUrl() {
      return url;
    }

    public void setUrl(String url) {
      this.url = url;
    }

    public String getCatalogName() {
      return catalogName;
    }

    public void setCatalogName(String catalogName) {
      this.catalogName = catalogName;
    }

    public String getTargetUsers() {
      return targetUsers;
    }

    public void setTargetUsers(String targetUsers) {
      this.targetUsers = targetUsers;
    }

    public int getCatalogId() {
      return catalogId;
    }

    public void setCatalogId(int catalogId) {
      this.catalogId = catalogId;
    }

    public String getIsGuide() {
      return isGuide;
    }

    public void setIsGuide(String isGuide) {
      this.isGuide = isGuide;
    }

    public String getIsRead() {
      return isRead;
    }

    public void setIsRead(String isRead) {
      this.isRead = isRead;
    }

    public String getPartCode() {
      return partCode;
    }

    public void setPartCode(String partCode) {
      this.partCode = partCode;
    }

    public String getRootCatalogName() {
      return rootCatalogName;
    }

    public void setRootCatalogName(String rootCatalogName) {
      this.rootCatalogName = rootCatalogName;
    }

    public int getRootCatalogId() {
      return rootCatalogId;
    }

    public void setRootCatalogId(int rootCatalogId) {
      this.rootCatalogId = rootCatalogId;
    }

    public String getStatusX() {
      return statusX;
    }

    public void setStatusX(String statusX) {
      this.statusX = statusX;
    }

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public int getId() {
      return id;
    }

    public void setId(int id) {
      this.id = id;
    }

    public String getType() {
      return type;
    }

    public void setType(String type) {
      this.type = type;
    }

    public String getContent() {
      return content;
    }

    public void setContent(String content) {
      this.content = content;
    }

    @Override
    public int describeContents() {
      // Returns 0 because no file descriptors are written.
      return 0;
    }

    /**
     * Writes fifteen values in a fixed order; the Parcel constructor reads them back in exactly
     * this order, so a new field must be added at the same position in both or later fields will
     * be read into the wrong members.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.url);
      dest.writeString(this.catalogName);
      dest.writeString(this.targetUsers);
      dest.writeInt(this.catalogId);
      dest.writeString(this.isGuide);
      dest.writeString(this.isRead);
      dest.writeString(this.partCode);
      dest.writeString(this.documentSize);
      dest.writeString(this.rootCatalogName);
      dest.writeInt(this.rootCatalogId);
      dest.writeString(this.statusX);
      dest.writeString(this.name);
      dest.writeInt(this.id);
      dest.writeString(this.type);
      dest.writeString(this.content);
    }

    /**
     * Mirrors writeToParcel field for field, with readInt for the three int fields and readString
     * for the rest.
     */
    protected DocumentsBean(Parcel in) {
      this.url = in.readString();
      this.catalogName = in.readString();
      this.targetUsers = in.readString();
      this.catalogId = in.readInt();
      this.isGuide = in.readString();
      this.isRead = in.readString();
      this.partCode = in.readString();
      this.documentSize = in.readString();
      this.rootCatalogName = in.readString();
      this.rootCatalogId = in.readInt();
      this.statusX = in.readString();
      this.name = in.readString();
      this.id = in.readInt();
      this.type = in.readString();
      this.content = in.readString();
    }

    public DocumentsBean(String url, String catalogName, String targetUsers, int catalogId,
        String isGuide, String isRead, String partCode, String documentSize, String rootCatalogName,
        int rootCatalogId, String statusX, String name, int id, String type, String content) {
      this.url = url;
      this.catalogName = catalogName;
      this.targetUsers = targetUsers;
      this.catalogId = catalogId;
      this.isGuide = isGuide;
      this.isRead = isRead;
      this.partCode = partCode;
      this.documentSize = documentSize;
      this.rootCatalogName = rootCatalogName;
      this.rootCatalogId = rootCatalogId;
      this.statusX = statusX;
      this.name = name;
      this.id = id;
      this.type = type;
      this.content = content;
    }

    /**
     * Android requires a public static CREATOR to rebuild beans from a Parcel, such as the list
     * read with getParcelableArrayList.
     */
    public static final Parcelable.Creator<DocumentsBean> CREATOR = new Parcelable.Creator<DocumentsBean>() {
      @Override
      public DocumentsBean createFromParcel(Parcel source) {
        return new DocumentsBean(source);
      }

      @Override
      public DocumentsBean[] newArray(int size) {
        return new DocumentsBean[size];
      }
    };

    @Override
    public int getItemType() {
      // Every bean reports the same fixed item type, so a multi-type adapter gives all documents
      // one layout.
      return 4097;
    }
  }
}

/*
 * Plain data holder pairing an aid, a document id and an isRead flag. The flag is kept as a String
 * rather than a boolean. Build one either with the no-argument constructor and setters, or with
 * the full constructor; toString prints all three fields for logging.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.doc_share.bean;

/**
 * 文档是否被阅读
 */

public class ReadDocument {
  private long aid;
  private int documentId;
  private String isRead;

  @Override
  public String toString() {
    return "ReadDocument{" +
        "aid=" + aid +
        ", documentId=" + documentId +
        ", isRead='" + isRead + '\'' +
        '}';
  }

  public ReadDocument() {
  }

  public ReadDocument(long aid, int documentId, String isRead) {
    this.aid = aid;
    this.documentId = documentId;
    this.isRead = isRead;
  }

  public long getAid() {
    return aid;
  }

  public void setAid(long aid) {
    this.aid = aid;
  }

  public int getDocumentId() {
    return documentId;
  }

  public void setDocumentId(int documentId) {
    this.documentId = documentId;
  }

  public String getIsRead() {
    return isRead;
  }

  public void setIsRead(String isRead) {
    this.isRead = isRead;
  }
}

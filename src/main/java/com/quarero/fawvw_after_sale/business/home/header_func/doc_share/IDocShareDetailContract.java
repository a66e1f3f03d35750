/*
 * Defines the view and presenter pair for a document detail screen. The presenter takes a document
 * id, a bean or a URL, and the view is handed a file path through onLoadDoc.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.doc_share;

import com.gardevo.androidutil.mvp.IBaseContract;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.response.DocShareResponse;

/**
 * 指导文档详情MVP协议
 */

public interface IDocShareDetailContract extends IBaseContract {
  interface IView extends IBaseContract.IBaseView {
    void onLoadDoc(String filePath);
  }

  interface IPresenter extends IBaseContract.IBasePresenter {
    void doReadDocument(int documentId);
    void generateDoc(DocShareResponse.DocumentsBean docBean);
    void downloadDoc(String url);
  }
}

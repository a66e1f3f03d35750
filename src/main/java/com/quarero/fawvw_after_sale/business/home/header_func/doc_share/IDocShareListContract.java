/*
 * Defines the view and presenter pair for the document list: doGetDocList takes no arguments, and
 * the view receives the result as a string-keyed map.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.doc_share;

import com.gardevo.androidutil.mvp.IBaseContract;

import java.util.HashMap;

/**
 * 指导文档列表MVP
 */

public interface IDocShareListContract extends IBaseContract {
  interface IView extends IBaseContract.IBaseView {
    void onGetDocList(HashMap<String, Object> data);
  }

  interface IPresenter extends IBaseContract.IBasePresenter {
    void doGetDocList();
  }
}

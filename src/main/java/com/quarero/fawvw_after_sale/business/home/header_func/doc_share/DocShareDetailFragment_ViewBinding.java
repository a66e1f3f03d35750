/*
 * Looks up the file viewer, the WebView and the watermark view in the given root by id and assigns
 * them to the fragment's fields; unbind clears all three.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.doc_share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.view.SuperFileView;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.view.WatermarkView;

public class DocShareDetailFragment_ViewBinding implements Unbinder {
  private DocShareDetailFragment target;

  @UiThread
  public DocShareDetailFragment_ViewBinding(DocShareDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
    target.mSuperFileView = Utils.findRequiredViewAsType(source, R.id.super_file_view, "field 'mSuperFileView'", SuperFileView.class);
    target.mWebViewDoc = Utils.findRequiredViewAsType(source, R.id.webv_doc, "field 'mWebViewDoc'", WebView.class);
    target.mWatermarkView = Utils.findRequiredViewAsType(source, R.id.water_mark_view, "field 'mWatermarkView'", WatermarkView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocShareDetailFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.mSuperFileView = null;
    target.mWebViewDoc = null;
    target.mWatermarkView = null;
  }
}

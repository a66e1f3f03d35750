/*
 * Binds DocShareDirFragment's mContentRv to the RecyclerView with id rv_content in the given view,
 * and clears that field again on unbind.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.doc_share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarero.fawvw_after_sale.R;

public class DocShareDirFragment_ViewBinding implements Unbinder {
  private DocShareDirFragment target;

  @UiThread
  public DocShareDirFragment_ViewBinding(DocShareDirFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if rv_content is absent or is not a RecyclerView.
    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mContentRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocShareDirFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentRv = null;
  }
}

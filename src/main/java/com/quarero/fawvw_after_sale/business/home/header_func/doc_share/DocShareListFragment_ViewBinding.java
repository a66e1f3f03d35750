/*
 * Binds DocShareListFragment's mContentRv to the RecyclerView with id rv_content in the given
 * view, and clears that field again on unbind.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.doc_share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarero.fawvw_after_sale.R;

public class DocShareListFragment_ViewBinding implements Unbinder {
  private DocShareListFragment target;

  @UiThread
  public DocShareListFragment_ViewBinding(DocShareListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if rv_content is missing or is not a RecyclerView.
    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mContentRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocShareListFragment target = this.target;
    // target is nulled on the first unbind, so any later call throws rather than clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentRv = null;
  }
}

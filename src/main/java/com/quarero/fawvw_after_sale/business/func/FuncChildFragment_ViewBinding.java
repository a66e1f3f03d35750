/*
 * Finds FuncChildFragment's RecyclerView and LinearLayout by id in the fragment's view and stores
 * them in its fields, and unbind sets them back to null. The ids and types must match the
 * fragment's content_rv_layout, since findRequiredViewAsType fails on a missing view or a view of
 * another type.
 */
package com.quarero.fawvw_after_sale.business.func;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarero.fawvw_after_sale.R;

public class FuncChildFragment_ViewBinding implements Unbinder {
  private FuncChildFragment target;

  @UiThread
  public FuncChildFragment_ViewBinding(FuncChildFragment target, View source) {
    this.target = target;

    target.mFuncChildRv = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mFuncChildRv'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuncChildFragment target = this.target;
    // unbind may run only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFuncChildRv = null;
    target.mLinearLayout = null;
  }
}

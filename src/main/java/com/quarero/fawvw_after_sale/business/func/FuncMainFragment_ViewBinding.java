/*
 * Binds FuncMainFragment's RecyclerView from the rv_content id when constructed, and sets it back
 * to null in unbind. FuncChildFragment's binding uses the same id, because both fragments inflate
 * content_rv_layout.
 */
package com.quarero.fawvw_after_sale.business.func;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarero.fawvw_after_sale.R;

public class FuncMainFragment_ViewBinding implements Unbinder {
  private FuncMainFragment target;

  @UiThread
  public FuncMainFragment_ViewBinding(FuncMainFragment target, View source) {
    this.target = target;

    target.mFuncMaintRv = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mFuncMaintRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuncMainFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFuncMaintRv = null;
  }
}

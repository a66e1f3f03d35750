/*
 * Looks up the app bar and the RecyclerView by id, assigns them to the activity's fields, and sets
 * them back to null on unbind.
 */
package com.quarero.fawvw_after_sale.business.my.modifydata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.androidutil.ui.appbar.AppBar;
import com.quarero.fawvw_after_sale.R;

public class ModifyDataActivity_ViewBinding implements Unbinder {
  private ModifyDataActivity target;

  @UiThread
  public ModifyDataActivity_ViewBinding(ModifyDataActivity target) {
    // The window's decor view is used as the root, so both ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyDataActivity_ViewBinding(ModifyDataActivity target, View source) {
    this.target = target;

    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBar.class);
    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mContentRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyDataActivity target = this.target;
    // A second unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppbar = null;
    target.mContentRv = null;
  }
}

/*
 * Binds FuncFragment's app bar and its two pane containers by id when constructed, and clears them
 * in unbind. The container ids must stay the ones FuncFragment passes to its fragment transaction,
 * because the panes are added into func_main_fl and func_child_fl.
 */
package com.quarero.fawvw_after_sale.business.func;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.androidutil.ui.appbar.AppBar;
import com.quarero.fawvw_after_sale.R;

public class FuncFragment_ViewBinding implements Unbinder {
  private FuncFragment target;

  @UiThread
  public FuncFragment_ViewBinding(FuncFragment target, View source) {
    this.target = target;

    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBar.class);
    target.mFuncMainFl = Utils.findRequiredViewAsType(source, R.id.func_main_fl, "field 'mFuncMainFl'", FrameLayout.class);
    target.mFuncChildFl = Utils.findRequiredViewAsType(source, R.id.func_child_fl, "field 'mFuncChildFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuncFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppbar = null;
    target.mFuncMainFl = null;
    target.mFuncChildFl = null;
  }
}

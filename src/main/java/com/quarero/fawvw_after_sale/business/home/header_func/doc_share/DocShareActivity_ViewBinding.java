/*
 * Assigns DocShareActivity's app bar field from the view with id appbar and sets it back to null
 * on unbind.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.doc_share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.androidutil.ui.appbar.AppBar;
import com.quarero.fawvw_after_sale.R;

public class DocShareActivity_ViewBinding implements Unbinder {
  private DocShareActivity target;

  @UiThread
  public DocShareActivity_ViewBinding(DocShareActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocShareActivity_ViewBinding(DocShareActivity target, View source) {
    this.target = target;

    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocShareActivity target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppbar = null;
  }
}

/*
 * Connects HelpRecordDetailActivity's app bar and text view fields to the views in its layout, and
 * clears them again on unbind.
 */
package com.quarero.fawvw_after_sale.business.help_record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.androidutil.ui.appbar.AppBar;
import com.quarero.fawvw_after_sale.R;

public class HelpRecordDetailActivity_ViewBinding implements Unbinder {
  private HelpRecordDetailActivity target;

  @UiThread
  public HelpRecordDetailActivity_ViewBinding(HelpRecordDetailActivity target) {
    // With no explicit root, views are searched under the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpRecordDetailActivity_ViewBinding(HelpRecordDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // a layout mismatch shows up at bind time.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBar.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpRecordDetailActivity target = this.target;
    // A second unbind throws because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbar = null;
    target.txtContent = null;
  }
}

/*
 * Connects HelpRecordListActivity's app bar and pull-to-refresh list fields to their layout views,
 * and releases them on unbind.
 */
package com.quarero.fawvw_after_sale.business.help_record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.gardevo.androidutil.ui.appbar.AppBar;
import com.quarero.fawvw_after_sale.R;

public class HelpRecordListActivity_ViewBinding implements Unbinder {
  private HelpRecordListActivity target;

  @UiThread
  public HelpRecordListActivity_ViewBinding(HelpRecordListActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpRecordListActivity_ViewBinding(HelpRecordListActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws at once, with the field name in the message.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpRecordListActivity target = this.target;
    // Guards against a second unbind; after unbind, the target's fields are null and must not be
    // used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbar = null;
    target.listView = null;
  }
}

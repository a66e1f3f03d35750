/*
 * Finds the search bar and list views by id and assigns them to the activity's fields when
 * constructed, then sets them back to null on unbind. unbind works once; a second call throws
 * because the target reference is already cleared.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.doc_share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.custom.SearchBar;

public class DocShareSearchActivity_ViewBinding implements Unbinder {
  private DocShareSearchActivity target;

  @UiThread
  public DocShareSearchActivity_ViewBinding(DocShareSearchActivity target) {
    // Without an explicit root view, the lookup searches the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocShareSearchActivity_ViewBinding(DocShareSearchActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised if the id is absent or the view has another
    // type.
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'mSearchBar'",
        SearchBar.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'",
        RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocShareSearchActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchBar = null;
    target.mRvContent = null;
  }
}

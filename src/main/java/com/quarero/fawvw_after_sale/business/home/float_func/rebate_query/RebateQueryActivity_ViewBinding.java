/*
 * Binds RebateQueryActivity's views from a root view into the activity's fields and attaches a
 * debounced click handler to the history button that forwards to the activity's onClick. The
 * optional finder is used for every lookup except the button, so a view missing from the layout
 * leaves its field null instead of failing. unbind() reverses the work once: it nulls each bound
 * field and detaches the listener, and a second call throws.
 */
package com.quarero.fawvw_after_sale.business.home.float_func.rebate_query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardevo.androidutil.ui.appbar.AppBar;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.view.WatermarkView;

public class RebateQueryActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, which is how a repeated unbind is
   * detected.
   */
  private RebateQueryActivity target;

  /**
   * Holds the history button only when it was found, so unbind() knows whether there is a listener
   * to remove.
   */
  private View view2131230785;

  @UiThread
  public RebateQueryActivity_ViewBinding(RebateQueryActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must already have its
    // content view set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RebateQueryActivity_ViewBinding(final RebateQueryActivity target, View source) {
    this.target = target;

    target.mAppbar = Utils.findOptionalViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBar.class);
    target.mTvCurrSeason = Utils.findOptionalViewAsType(source, R.id.tv_curr_season, "field 'mTvCurrSeason'", TextView.class);
    target.mRvContent = Utils.findOptionalViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    View view = source.findViewById(R.id.btn_history);
    target.mBtnHistory = Utils.castView(view, R.id.btn_history, "field 'mBtnHistory'", Button.class);
    // The button is looked up directly, so a missing button skips the listener instead of
    // throwing.
    if (view != null) {
      view2131230785 = view;
      // Debouncing drops taps that arrive in quick succession, so rapid repeated taps do not each
      // reach onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.mWatermarkView = Utils.findOptionalViewAsType(source, R.id.wv, "field 'mWatermarkView'", WatermarkView.class);
    target.mTvEmpty = Utils.findOptionalViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppbar = null;
    target.mTvCurrSeason = null;
    target.mRvContent = null;
    target.mBtnHistory = null;
    target.mWatermarkView = null;
    target.mTvEmpty = null;

    // Detaching the listener drops its reference to the activity, so the button no longer keeps
    // the activity reachable.
    if (view2131230785 != null) {
      view2131230785.setOnClickListener(null);
      view2131230785 = null;
    }
  }
}

/*
 * Connects QuestionnaireDetailActivity's app bar, problem list and submit button fields to their
 * views. Clicks on the submit button go to the activity's onClick through a debouncing listener.
 * The one-argument constructor searches the window's decor view. unbind clears the fields,
 * detaches the click listener and drops the kept button reference. It may run only once; a second
 * call throws IllegalStateException.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.questionaire;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardevo.androidutil.ui.appbar.AppBar;
import com.quarero.fawvw_after_sale.R;

public class QuestionnaireDetailActivity_ViewBinding implements Unbinder {
  private QuestionnaireDetailActivity target;

  /**
   * Kept only so that unbind can remove the listener set on the button.
   */
  private View btnSubmitView;

  @UiThread
  public QuestionnaireDetailActivity_ViewBinding(QuestionnaireDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionnaireDetailActivity_ViewBinding(final QuestionnaireDetailActivity target,
      View source) {
    this.target = target;

    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBar'", AppBar.class);
    target.mQuestionnaireDetailRv = Utils.findRequiredViewAsType(source, R.id.questionarie_detail_rv, "field 'mQuestionnaireDetailRv'", RecyclerView.class);
    // The button is found once and used both for the field and for the click listener. The
    // description names both, so the error raised for a missing view says what needed it.
    View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener ignores a second click that arrives before the first has been fully
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionnaireDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBar = null;
    target.mQuestionnaireDetailRv = null;
    target.mBtnSubmit = null;

    // The listener is removed because it holds the activity, and the button reference is then
    // dropped.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}

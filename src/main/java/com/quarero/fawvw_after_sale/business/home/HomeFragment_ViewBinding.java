/*
 * Wires HomeFragment's layout views into its fields and routes clicks from eight of them to the
 * fragment's single onClick method. The constructor looks up each view under the given root. Each
 * clickable view is found as a plain view, cast to its field type, remembered in a private field
 * and given a debouncing listener, while the other nine views are fetched directly with their
 * type. unbind reverses this: it clears all seventeen fragment fields, then detaches every
 * listener it attached and drops its own references.
 */
package com.quarero.fawvw_after_sale.business.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarero.fawvw_after_sale.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private HomeFragment target;

  /**
   * Each of these fields keeps one clickable view after binding, so unbind can remove its listener
   * even though the fragment's own field is already null by then.
   */
  private View view2131231004;

  private View view2131230994;

  private View view2131230997;

  private View view2131230999;

  private View view2131231279;

  private View view2131231006;

  private View view2131231292;

  private View view2131231294;

  /**
   * This is the only constructor, so the caller must pass the fragment's inflated root view as
   * source.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the onClick method, so a missing view reports both
    // in the exception.
    view = Utils.findRequiredView(source, R.id.ll_questionnaire, "field 'mQuestionnaireLl' and method 'onClick'");
    target.mQuestionnaireLl = Utils.castView(view, R.id.ll_questionnaire, "field 'mQuestionnaireLl'", LinearLayout.class);
    view2131231004 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a double tap runs onClick once. The fragment tells the views apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same steps repeat for each clickable view: find it, cast it to the field type, remember
    // it for unbind, and attach a listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.ll_beifujian, "field 'layoutBeifujian' and method 'onClick'");
    target.layoutBeifujian = Utils.castView(view, R.id.ll_beifujian, "field 'layoutBeifujian'", LinearLayout.class);
    view2131230994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_doc_share, "field 'mDocShareLl' and method 'onClick'");
    target.mDocShareLl = Utils.castView(view, R.id.ll_doc_share, "field 'mDocShareLl'", LinearLayout.class);
    view2131230997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_faq, "field 'mFaqLl' and method 'onClick'");
    target.mFaqLl = Utils.castView(view, R.id.ll_faq, "field 'mFaqLl'", LinearLayout.class);
    view2131230999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rescuer status view is a TextView rather than a layout, so the cast checks for TextView,
    // and a different type in the layout throws here.
    view = Utils.findRequiredView(source, R.id.tv_rescuer_status, "field 'mRescueStatusTv' and method 'onClick'");
    target.mRescueStatusTv = Utils.castView(view, R.id.tv_rescuer_status, "field 'mRescueStatusTv'", TextView.class);
    view2131231279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_road_helper, "field 'mRoadHelperLl' and method 'onClick'");
    target.mRoadHelperLl = Utils.castView(view, R.id.ll_road_helper, "field 'mRoadHelperLl'", LinearLayout.class);
    view2131231006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These nine views only get fields and no listener, so clicks on them never reach onClick
    // through this binding.
    target.mOwnerNameTv = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'mOwnerNameTv'", TextView.class);
    target.mClRoadHelpStatus = Utils.findRequiredViewAsType(source, R.id.cl_road_help_status, "field 'mClRoadHelpStatus'", ConstraintLayout.class);
    target.mRescueStatusContentTv = Utils.findRequiredViewAsType(source, R.id.rescue_status_content_tv, "field 'mRescueStatusContentTv'", TextView.class);
    target.mRescueTimeTv = Utils.findRequiredViewAsType(source, R.id.rescue_time_tv, "field 'mRescueTimeTv'", TextView.class);
    target.mMsgRv = Utils.findRequiredViewAsType(source, R.id.msg_rv, "field 'mMsgRv'", RecyclerView.class);
    target.mFloatFuncRv = Utils.findRequiredViewAsType(source, R.id.rv_float_func, "field 'mFloatFuncRv'", RecyclerView.class);
    target.mLlQuestionnaireWrap = Utils.findRequiredViewAsType(source, R.id.ll_questionnaire_wrap, "field 'mLlQuestionnaireWrap'", LinearLayout.class);
    target.mLlDocShareWrap = Utils.findRequiredViewAsType(source, R.id.ll_doc_share_wrap, "field 'mLlDocShareWrap'", LinearLayout.class);
    target.layoutHelp = Utils.findRequiredViewAsType(source, R.id.layout_road_help, "field 'layoutHelp'", RelativeLayout.class);
    // The accept and cancel text views are bound after the road-help container fields and, like
    // the other clickable views, forward to the same onClick.
    view = Utils.findRequiredView(source, R.id.txt_accept, "field 'txtAccept' and method 'onClick'");
    target.txtAccept = Utils.castView(view, R.id.txt_accept, "field 'txtAccept'", TextView.class);
    view2131231292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancle, "field 'txtCancle' and method 'onClick'");
    target.txtCancle = Utils.castView(view, R.id.txt_cancle, "field 'txtCancle'", TextView.class);
    view2131231294 = view;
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
    HomeFragment target = this.target;
    // Throws on a second call because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the fragment's references to these views; any code that reads
    // them afterwards sees null.
    target.mQuestionnaireLl = null;
    target.layoutBeifujian = null;
    target.mDocShareLl = null;
    target.mFaqLl = null;
    target.mRescueStatusTv = null;
    target.mRoadHelperLl = null;
    target.mOwnerNameTv = null;
    target.mClRoadHelpStatus = null;
    target.mRescueStatusContentTv = null;
    target.mRescueTimeTv = null;
    target.mMsgRv = null;
    target.mFloatFuncRv = null;
    target.mLlQuestionnaireWrap = null;
    target.mLlDocShareWrap = null;
    target.layoutHelp = null;
    target.txtAccept = null;
    target.txtCancle = null;

    // Listeners are removed so the views no longer hold objects that capture the fragment, and
    // then each remembered view is dropped.
    view2131231004.setOnClickListener(null);
    view2131231004 = null;
    view2131230994.setOnClickListener(null);
    view2131230994 = null;
    view2131230997.setOnClickListener(null);
    view2131230997 = null;
    view2131230999.setOnClickListener(null);
    view2131230999 = null;
    view2131231279.setOnClickListener(null);
    view2131231279 = null;
    view2131231006.setOnClickListener(null);
    view2131231006 = null;
    view2131231292.setOnClickListener(null);
    view2131231292 = null;
    view2131231294.setOnClickListener(null);
    view2131231294 = null;
  }
}

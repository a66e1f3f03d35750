/*
 * Connects HelpManagerActivity's annotated fields and handlers to its layout. The constructor
 * looks up each required view by id, casts it to the field's type and stores it on the activity,
 * and for five of them it attaches listeners that call the activity's onClick, realChecked,
 * hidtoryChecked, resetTime and selectVin. unbind then nulls those fields and detaches the
 * listeners, and it can run only once per instance.
 */
package com.quarero.fawvw_after_sale.business.help_manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.quarero.fawvw_after_sale.R;

public class HelpManagerActivity_ViewBinding implements Unbinder {
  private HelpManagerActivity target;

  /**
   * Views with listeners are kept here so unbind can detach the listeners after the activity's
   * fields are already nulled.
   */
  private View viewImgBack;
  private View viewRbRealPlace;
  private View viewRbRecordHistory;
  private View viewTxtTimeSelect;
  private View viewTxtSpiner;

  @UiThread
  public HelpManagerActivity_ViewBinding(HelpManagerActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpManagerActivity_ViewBinding(final HelpManagerActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws an error containing this description, which names both the field and the
    // handler bound to it.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // The debouncing listener ignores a click that comes while an earlier click is still being
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_real_place, "field 'rbRealPlace' and method 'realChecked'");
    target.rbRealPlace = Utils.castView(view, R.id.rb_real_place, "field 'rbRealPlace'", RadioButton.class);
    viewRbRealPlace = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.realChecked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_record_history, "field 'rbRecordHistory' and method 'hidtoryChecked'");
    target.rbRecordHistory = Utils.castView(view, R.id.rb_record_history, "field 'rbRecordHistory'", RadioButton.class);
    viewRbRecordHistory = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.hidtoryChecked(p1);
      }
    });
    // These views are assigned without listeners, as plain field bindings.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapTrack, "field 'mapView'", MapView.class);
    target.txtTimeZone = Utils.findRequiredViewAsType(source, R.id.txt_time_zone, "field 'txtTimeZone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_time_select, "field 'txtTimeSelect' and method 'resetTime'");
    target.txtTimeSelect = Utils.castView(view, R.id.txt_time_select, "field 'txtTimeSelect'", TextView.class);
    viewTxtTimeSelect = view;
    // Opens the time-range screen through resetTime.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetTime();
      }
    });
    target.txtStartPoisition = Utils.findRequiredViewAsType(source, R.id.txt_start_poisition, "field 'txtStartPoisition'", TextView.class);
    target.txtEndPoisition = Utils.findRequiredViewAsType(source, R.id.txt_end_poisition, "field 'txtEndPoisition'", TextView.class);
    target.layoutHistory = Utils.findRequiredViewAsType(source, R.id.layout_history, "field 'layoutHistory'", RelativeLayout.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtPlace = Utils.findRequiredViewAsType(source, R.id.txt_place, "field 'txtPlace'", TextView.class);
    target.txtDistance = Utils.findRequiredViewAsType(source, R.id.txt_distance, "field 'txtDistance'", TextView.class);
    target.layoutPlace = Utils.findRequiredViewAsType(source, R.id.layout_place, "field 'layoutPlace'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_spiner, "field 'txtSpnier' and method 'selectVin'");
    target.txtSpnier = Utils.castView(view, R.id.txt_spiner, "field 'txtSpnier'", TextView.class);
    viewTxtSpiner = view;
    // Routes taps on the VIN label to selectVin, which opens the spinner.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectVin();
      }
    });
    target.mySpnier = Utils.findRequiredViewAsType(source, R.id.my_spiner, "field 'mySpnier'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpManagerActivity target = this.target;
    // The target is set to null when bindings are cleared, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.imgBack = null;
    target.rbRealPlace = null;
    target.rbRecordHistory = null;
    target.layoutTitle = null;
    target.mapView = null;
    target.txtTimeZone = null;
    target.txtTimeSelect = null;
    target.txtStartPoisition = null;
    target.txtEndPoisition = null;
    target.layoutHistory = null;
    target.txtTime = null;
    target.txtDate = null;
    target.txtPlace = null;
    target.txtDistance = null;
    target.layoutPlace = null;
    target.txtSpnier = null;
    target.mySpnier = null;

    // Detaching the listeners drops the views' references to the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    ((CompoundButton) viewRbRealPlace).setOnCheckedChangeListener(null);
    viewRbRealPlace = null;
    ((CompoundButton) viewRbRecordHistory).setOnCheckedChangeListener(null);
    viewRbRecordHistory = null;
    viewTxtTimeSelect.setOnClickListener(null);
    viewTxtTimeSelect = null;
    viewTxtSpiner.setOnClickListener(null);
    viewTxtSpiner = null;
  }
}

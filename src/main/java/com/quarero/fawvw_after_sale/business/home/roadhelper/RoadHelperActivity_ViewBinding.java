/*
 * Wires RoadHelperActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields and attaches click listeners that forward to the activity's
 * handler methods; unbind reverses all of it. The binding keeps the activity and every view that
 * got a listener, so unbind works once and a second call throws.
 */
package com.quarero.fawvw_after_sale.business.home.roadhelper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.gardevo.androidutil.ui.appbar.AppBar;
import com.quarero.fawvw_after_sale.R;

public class RoadHelperActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and checked there, which is how a repeated unbind is detected.
     */
    private RoadHelperActivity target;

    /**
     * Each view that received a click listener is held here so unbind can clear it, including
     * views the activity has no field for.
     */
    private View view2131230964;
    private View view2131230966;
    private View view2131230971;
    private View view2131231293;
    private View view2131231300;
    private View view2131231294;

    /**
     * Searches from the window's decor view, so the activity's content must already be set for the
     * lookups to succeed.
     */
    @UiThread
    public RoadHelperActivity_ViewBinding(RoadHelperActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * All lookups happen in one pass. A missing id or a view of the wrong type stops the binding
     * with an exception naming the field.
     */
    @UiThread
    public RoadHelperActivity_ViewBinding(final RoadHelperActivity target, View source) {
        this.target = target;

        View view;
        target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBar.class);
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
        target.mCLPosition = Utils.findRequiredViewAsType(source, R.id.cl_position, "field 'mCLPosition'", ConstraintLayout.class);
        target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
        // The arrow is looked up once and used three ways: cast into mIvArrow, kept for unbind and
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow' and method 'onArrowClicked'");
        target.mIvArrow = Utils.castView(view, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
        view2131230964 = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click
        // is still pending, so a quick double tap reaches onArrowClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onArrowClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_change, "field 'mIvChange' and method 'onChangeClick'");
        target.mIvChange = Utils.castView(view, R.id.iv_change, "field 'mIvChange'", ImageView.class);
        view2131230966 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_skip_map, "field 'imgSkipMap' and method 'skipToMap'");
        target.imgSkipMap = Utils.castView(view, R.id.iv_skip_map, "field 'imgSkipMap'", ImageView.class);
        view2131230971 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // skipToMap takes no view, so the clicked view p0 is dropped, as it is for the
                // three method-only bindings below.
                target.skipToMap();
            }
        });
        target.layoutMap = Utils.findRequiredViewAsType(source, R.id.layout_skip_map, "field 'layoutMap'", LinearLayout.class);
        target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layoutInfo'", RelativeLayout.class);
        target.txtDaoda = Utils.findRequiredViewAsType(source, R.id.txt_time_daoda, "field 'txtDaoda'", TextView.class);
        target.txtDistance = Utils.findRequiredViewAsType(source, R.id.txt_distance, "field 'txtDistance'", TextView.class);
        target.txtNeedTime = Utils.findRequiredViewAsType(source, R.id.txt_remind_time, "field 'txtNeedTime'", TextView.class);
        // Bound only for its click method. The activity gets no field for this text, so the
        // reference stored below is the only one kept.
        view = Utils.findRequiredView(source, R.id.txt_baidu_map, "method 'goToBaiduMap'");
        view2131231293 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToBaiduMap();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_gaode_map, "method 'goToGaodeMap'");
        view2131231300 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToGaodeMap();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_cancle, "method 'mapCancle'");
        view2131231294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mapCancle();
            }
        });
    }

    /**
     * target is cleared before the fields, so the guard holds even if a later step fails.
     * CallSuper asks overriding code to call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        RoadHelperActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view fields, so reading any of them after unbind gives null.
        target.mAppbar = null;
        target.mRvContent = null;
        target.mMapView = null;
        target.mCLPosition = null;
        target.mTvPosition = null;
        target.mIvArrow = null;
        target.mIvChange = null;
        target.imgSkipMap = null;
        target.layoutMap = null;
        target.layoutInfo = null;
        target.txtDaoda = null;
        target.txtDistance = null;
        target.txtNeedTime = null;

        // Each listener captures the activity, so removing it and then dropping the view leaves no
        // path from the layout back through this binding.
        view2131230964.setOnClickListener(null);
        view2131230964 = null;
        view2131230966.setOnClickListener(null);
        view2131230966 = null;
        view2131230971.setOnClickListener(null);
        view2131230971 = null;
        view2131231293.setOnClickListener(null);
        view2131231293 = null;
        view2131231300.setOnClickListener(null);
        view2131231300 = null;
        view2131231294.setOnClickListener(null);
        view2131231294 = null;
    }
}

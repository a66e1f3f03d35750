/*
 * Binds ResetTimeActivity's views and click handlers for ButterKnife and undoes them on unbind.
 * The constructors look up each required view in the source view, store it into the activity's
 * fields, and attach debouncing listeners that call setTime, setStartTime and setEndTime. The
 * three clickable views are also kept here so unbind can detach their listeners. unbind may run
 * only once, since it clears target and throws when called again.
 */
package com.quarero.fawvw_after_sale.business.help_manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardevo.androidutil.ui.appbar.AppBar;
import com.quarero.fawvw_after_sale.R;

public class ResetTimeActivity_ViewBinding implements Unbinder {
	private ResetTimeActivity target;

	private View btnSureView;
	private View btnTimeStartView;
	private View btnTimeEndView;

	@UiThread
	public ResetTimeActivity_ViewBinding(ResetTimeActivity target) {
		// Uses the window's decor view as the lookup root, so it must run after setContentView has
		// installed the layout.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ResetTimeActivity_ViewBinding(final ResetTimeActivity target, View source) {
		this.target = target;

		target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBar.class);

		View view;
		// findRequiredView throws with the quoted description if the layout has no view with this
		// id, so a renamed id fails at binding time rather than on first use.
		view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'setTime'");
		target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
		btnSureView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.setTime();
			}
		});

		view = Utils.findRequiredView(source, R.id.btn_time_start, "field 'btnTimeStart' and method 'setStartTime'");
		target.btnTimeStart = Utils.castView(view, R.id.btn_time_start, "field 'btnTimeStart'", Button.class);
		btnTimeStartView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.setStartTime();
			}
		});
		target.txtTimeStart = Utils.findRequiredViewAsType(source, R.id.txt_time_start, "field 'txtTimeStart'", TextView.class);

		view = Utils.findRequiredView(source, R.id.btn_time_end, "field 'btnTimeEnd' and method 'setEndTime'");
		target.btnTimeEnd = Utils.castView(view, R.id.btn_time_end, "field 'btnTimeEnd'", Button.class);
		btnTimeEndView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.setEndTime();
			}
		});
		target.txtTimeEnd = Utils.findRequiredViewAsType(source, R.id.txt_time_end, "field 'txtTimeEnd'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ResetTimeActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.appbar = null;
		target.btnSure = null;
		target.btnTimeStart = null;
		target.txtTimeStart = null;
		target.btnTimeEnd = null;
		target.txtTimeEnd = null;

		// Detaching the listeners drops the references to the activity that the anonymous listener
		// classes hold.
		btnSureView.setOnClickListener(null);
		btnSureView = null;
		btnTimeStartView.setOnClickListener(null);
		btnTimeStartView = null;
		btnTimeEndView.setOnClickListener(null);
		btnTimeEndView = null;
	}
}

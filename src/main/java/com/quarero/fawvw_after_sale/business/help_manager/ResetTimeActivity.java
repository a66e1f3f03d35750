/*
 * Lets the user pick a start and an end time with one shared date-time wheel dialog and returns
 * the pair to the calling activity. Both pick buttons open the same dialog. The isStartTime flag,
 * set just before the dialog is shown, tells onDateSet which field and label get the chosen
 * milliseconds. The app bar's right action and the confirm button run the same checks, and only a
 * valid range finishes the screen.
 */
package com.quarero.fawvw_after_sale.business.help_manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardevo.androidutil.ui.appbar.AppBar;
import com.gardevo.androidutil.ui.widget.ToastUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.app.StringUtil;

import java.util.Calendar;

public class ResetTimeActivity extends AppCompatActivity implements
		OnDateSetListener {
	@BindView(R.id.appbar)
	AppBar appbar;
	@BindView(R.id.btn_sure)
	Button btnSure;
	@BindView(R.id.btn_time_start)
	Button btnTimeStart;
	@BindView(R.id.txt_time_start)
	TextView txtTimeStart;
	@BindView(R.id.btn_time_end)
	Button btnTimeEnd;
	@BindView(R.id.txt_time_end)
	TextView txtTimeEnd;

	private TimePickerDialog timeDialog;
	private boolean isStartTime;
	/**
	 * Epoch milliseconds of each pick. 0 means not chosen yet, a value a real pick cannot produce
	 * given the dialog's lower bound.
	 */
	private long timeStart, timeEnd;
	private Context mContext;
	private Calendar calendar = Calendar.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_time);
		ButterKnife.bind(this);
		initViews();
	}

	private void initViews() {
		mContext = this;
		appbar.setLeftBackAndVisible().setCenterText("设置查询时间")
				.setRightClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						resetTimeDone();
					}
				});
		// 365 days × 86,400,000 ms = 31,536,000,000 ms, so picks run from one year before the
		// screen opened up to the moment it opened. The bounds are fixed here and do not advance
		// while the screen stays open.
		long oneyear = 31536000000L;
		timeDialog = new TimePickerDialog.Builder().setCallBack(this)
				.setCancelStringId("取消").setSureStringId("确定")
				.setTitleStringId("选择时间").setYearText("年").setMonthText("月")
				.setDayText("日").setHourText("时").setMinuteText("分").setCyclic(false)
				.setMinMillseconds(System.currentTimeMillis() - oneyear)
				.setMaxMillseconds(System.currentTimeMillis())
				.setCurrentMillseconds(System.currentTimeMillis())
				.setThemeColor(getResources().getColor(R.color.text_color_blue_two))
				.setType(Type.ALL)
				.setWheelItemTextNormalColor(
						getResources().getColor(R.color.timetimepicker_default_text_color))
				.setWheelItemTextSelectorColor(getResources().getColor(R.color.blue_circle))
				.setWheelItemTextSize(12).build();

	}

	@OnClick(R.id.btn_time_start)
	public void setStartTime() {
		isStartTime = true;
		timeDialog.show(getSupportFragmentManager(), "911");
	}

	@OnClick(R.id.btn_time_end)
	public void setEndTime() {
		isStartTime = false;
		timeDialog.show(getSupportFragmentManager(), "911");
	}

	@OnClick(R.id.btn_sure)
	public void setTime() {
		resetTimeDone();
	}

	private void resetTimeDone() {
		Intent intent = new Intent();
		// Checks stop at the first failure, which shows a toast and keeps the screen open. The
		// span limit is 21,600,000 ms (six hours), so 10:00 to 16:00 passes and 10:00 to 16:01 is
		// refused.
		if (0 == timeStart) ToastUtil.showShortToast(mContext, "请选择开始时间");
		else if (0 == timeEnd) ToastUtil.showShortToast(mContext, "请选择结束时间");
		else if (timeStart >= timeEnd) ToastUtil.showShortToast(mContext, "结束时间必须大于开始时间");
		else if (timeEnd - timeStart > 6 * 60 * 60 * 1000)
			ToastUtil.showShortToast(mContext, "时间区间必须在6个小时以内");
		else {
			intent.putExtra("timeS", timeStart);
			intent.putExtra("timeE", timeEnd);
			// Result code 1 carries the range in the extras timeS and timeE.
			setResult(1, intent);
			ResetTimeActivity.this.finish();
		}
	}

	@Override
	public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
		if (isStartTime) {
			timeStart = millseconds;
			txtTimeStart.setText(StringUtil.getDate2(timeStart));
		} else {
			timeEnd = millseconds;
			txtTimeEnd.setText(StringUtil.getDate2(timeEnd));
		}
	}
}

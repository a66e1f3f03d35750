// Stand-in for jzxiang pickerview's TimePickerDialog: a small replacement written for this app
package com.jzxiang.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * Dialog with year, month, day, hour and minute wheels between a cancel and a confirm button.
 * Confirm hands the chosen time, kept within the min and max, to the callback.
 */
public class TimePickerDialog extends DialogFragment {

    private OnDateSetListener mCallBack;
    private String mCancelString = "取消";
    private String mSureString = "确定";
    private String mTitleString = "";
    private String mYearText = "";
    private String mMonthText = "";
    private String mDayText = "";
    private String mHourText = "";
    private String mMinuteText = "";
    private boolean mCyclic = true;
    private long mMinMillseconds;
    private long mMaxMillseconds = Long.MAX_VALUE;
    private long mCurrentMillseconds = System.currentTimeMillis();
    private int mThemeColor = 0xFF2196F3;
    private int mNormalColor = Color.GRAY;
    private int mSelectorColor = Color.BLACK;
    private int mTextSize = 12;

    private NumberPicker mYearPicker;
    private NumberPicker mMonthPicker;
    private NumberPicker mDayPicker;
    private NumberPicker mHourPicker;
    private NumberPicker mMinutePicker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(mThemeColor);
        TextView cancel = barText(context, mCancelString);
        TextView title = barText(context, mTitleString);
        TextView sure = barText(context, mSureString);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure);
        root.addView(bar);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mMinMillseconds);
        int minYear = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(mMaxMillseconds);
        int maxYear = Math.min(calendar.get(Calendar.YEAR), minYear + 100);
        calendar.setTimeInMillis(clamp(mCurrentMillseconds));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        mYearPicker = addWheel(wheels, minYear, maxYear, calendar.get(Calendar.YEAR), mYearText);
        mMonthPicker = addWheel(wheels, 1, 12, calendar.get(Calendar.MONTH) + 1, mMonthText);
        mDayPicker = addWheel(wheels, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), mDayText);
        mHourPicker = addWheel(wheels, 0, 23, calendar.get(Calendar.HOUR_OF_DAY), mHourText);
        mMinutePicker = addWheel(wheels, 0, 59, calendar.get(Calendar.MINUTE), mMinuteText);
        root.addView(wheels);

        NumberPicker.OnValueChangeListener monthChange = (picker, oldVal, newVal) -> updateDays();
        mYearPicker.setOnValueChangedListener(monthChange);
        mMonthPicker.setOnValueChangedListener(monthChange);

        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            mCurrentMillseconds = clamp(selectedMillis());
            dismiss();
            if (mCallBack != null) {
                mCallBack.onDateSet(this, mCurrentMillseconds);
            }
        });
        return root;
    }

    private TextView barText(Context context, String text) {
        TextView view = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setText(text);
        return view;
    }

    private NumberPicker addWheel(LinearLayout wheels, int min, int max, int value, String unit) {
        Context context = wheels.getContext();
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(mCyclic);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Below API 29 the wheels keep the platform's default text colour and size, because
        // NumberPicker only offers these setters from API 29. The library draws its own wheels and
        // applies the chosen colour and size on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(mSelectorColor);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSize,
                    context.getResources().getDisplayMetrics()));
        }
        wheels.addView(picker);
        TextView label = new TextView(context);
        label.setText(unit);
        label.setTextColor(mNormalColor);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        wheels.addView(label);
        return picker;
    }

    /**
     * Keeps the day wheel within the days of the chosen month.
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYearPicker.getValue(), mMonthPicker.getValue() - 1, 1);
        mDayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private long selectedMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYearPicker.getValue(), mMonthPicker.getValue() - 1, mDayPicker.getValue(),
                mHourPicker.getValue(), mMinutePicker.getValue());
        return calendar.getTimeInMillis();
    }

    private long clamp(long millis) {
        return Math.max(mMinMillseconds, Math.min(mMaxMillseconds, millis));
    }

    public static class Builder {

        private final TimePickerDialog mDialog = new TimePickerDialog();

        public Builder setCallBack(OnDateSetListener listener) {
            mDialog.mCallBack = listener;
            return this;
        }

        public Builder setCancelStringId(String text) {
            mDialog.mCancelString = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            mDialog.mSureString = text;
            return this;
        }

        public Builder setTitleStringId(String text) {
            mDialog.mTitleString = text;
            return this;
        }

        public Builder setYearText(String text) {
            mDialog.mYearText = text;
            return this;
        }

        public Builder setMonthText(String text) {
            mDialog.mMonthText = text;
            return this;
        }

        public Builder setDayText(String text) {
            mDialog.mDayText = text;
            return this;
        }

        public Builder setHourText(String text) {
            mDialog.mHourText = text;
            return this;
        }

        public Builder setMinuteText(String text) {
            mDialog.mMinuteText = text;
            return this;
        }

        /**
         * Whether the wheels wrap around from their last value to their first.
         */
        public Builder setCyclic(boolean cyclic) {
            mDialog.mCyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            mDialog.mMinMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            mDialog.mMaxMillseconds = millseconds;
            return this;
        }

        /**
         * The time the wheels start on.
         */
        public Builder setCurrentMillseconds(long millseconds) {
            mDialog.mCurrentMillseconds = millseconds;
            return this;
        }

        /**
         * Colour of the title bar.
         */
        public Builder setThemeColor(int color) {
            mDialog.mThemeColor = color;
            return this;
        }

        /**
         * ALL, the only type, shows all five wheels.
         */
        public Builder setType(Type type) {
            // The argument is ignored and nothing is stored, unlike the library's dialog, where
            // the chosen type decides which wheels appear.
            return this;
        }

        /**
         * Colour of the unit labels beside the wheels.
         */
        public Builder setWheelItemTextNormalColor(int color) {
            mDialog.mNormalColor = color;
            return this;
        }

        /**
         * Colour of the wheels' values.
         */
        public Builder setWheelItemTextSelectorColor(int color) {
            mDialog.mSelectorColor = color;
            return this;
        }

        /**
         * Text size of the wheels, in sp.
         */
        public Builder setWheelItemTextSize(int size) {
            mDialog.mTextSize = size;
            return this;
        }

        public TimePickerDialog build() {
            mDialog.setStyle(STYLE_NO_TITLE, 0);
            return mDialog;
        }
    }
}

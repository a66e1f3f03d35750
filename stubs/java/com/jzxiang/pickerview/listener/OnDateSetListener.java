// Stand-in for jzxiang pickerview's OnDateSetListener: a small replacement written for this app
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

/**
 * Receives the time confirmed in the picker, in epoch milliseconds.
 */
public interface OnDateSetListener {

    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}

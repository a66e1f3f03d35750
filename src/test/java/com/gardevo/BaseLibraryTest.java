/*
 * Checks base-library behaviour that the app's screens do not reach, on bare Robolectric
 * activities: MultiLineRadioGroup built in code, BaseDialog window widths, StringUtil.equals on
 * empty strings, MathUtil rounding of large and exact values, and BaseApplication's
 * current-activity tracking. Each test builds its own views and activities and needs no login or
 * stub server.
 */
package com.gardevo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.gardevo.androidutil.R;
import com.gardevo.androidutil.base.BaseApplication;
import com.gardevo.androidutil.ui.custom.MultiLineRadioGroup;
import com.gardevo.androidutil.ui.diolog.BaseDialog;
import com.gardevo.base_util.MathUtil;
import com.gardevo.base_util.StringUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The base library where the app's screens don't reach the case: a radio group made in code, a dialog of the
 * window's own width, empty texts, large or decimal amounts, and the activity stack.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseLibraryTest {

    @Test
    public void radioGroupMadeInCodeLaysOutOneOptionARow() {
        // A plain activity only supplies the context; nothing is inflated.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MultiLineRadioGroup group = new MultiLineRadioGroup(activity);
        for (String text : new String[]{"满意", "一般"}) {
            RadioButton child = new RadioButton(activity);
            child.setText(text);
            group.addView(child);
        }
        // Measured at exactly 480 wide with unbounded height, then laid out; the second button's
        // top below the first's bottom shows each option on its own row.
        group.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        group.layout(0, 0, 480, group.getMeasuredHeight());
        assertTrue(group.getChildAt(1).getTop() > group.getChildAt(0).getBottom());
    }

    @Test
    public void dialogWithoutAWidthOrMatchingItsParentIsShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseDialog dialog = new BaseDialog.Builder(activity).customView(R.layout.dialog_progress).build();
        dialog.show();
        // With no width given the window width must not be 0, while MATCH_PARENT passes through
        // unchanged.
        assertNotEquals(0, dialog.getWindow().getAttributes().width);
        BaseDialog wide = new BaseDialog.Builder(activity).customView(R.layout.dialog_progress)
                .width(ViewGroup.LayoutParams.MATCH_PARENT).build();
        wide.show();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, wide.getWindow().getAttributes().width);
    }

    @Test
    public void twoEmptyTextsAreEqual() {
        // new String("") is a separate object, so a reference comparison alone would give false
        // here.
        assertTrue(StringUtil.equals("", new String("")));
    }

    @Test
    public void amountsKeepTheirDecimalsAboveTheIntRangeAndExactValuesStay() {
        // At two decimals 30000000.12 scales to 3000000012, above the int maximum 2147483647, yet
        // FLOOR keeps .12; ROUND turns .125 into .13 as text; CEIL leaves an exact 1.1 at 1.1.
        assertEquals(30000000.12, MathUtil.accurateDecimal(30000000.12, 2, MathUtil.FLOOR), 0);
        assertEquals("30000000.13", MathUtil.accurateDecimalStr(30000000.125, 2, MathUtil.ROUND));
        assertEquals(1.1, MathUtil.accurateDecimal(1.1, 2, MathUtil.CEIL), 0);
    }

    @Test
    public void activityDestroyedBelowTheTopIsNotReturnedAsCurrent() {
        // Three activities are created in this order; destroying the middle one and then the top
        // one must leave the first as current.
        ActivityController<Activity> below = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> finished = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> top = Robolectric.buildActivity(Activity.class).setup();
        // Finished under the top one, as the login screen does once the main screen is open.
        finished.destroy();
        top.destroy();
        assertSame(below.get(), BaseApplication.getCurrentActivity());
    }
}

/*
 * Exercises the QM modules inside the app: the spare-part price list opened from home, its failure
 * and empty cases, the car choice dialog, and the DMS launcher that hands a demo user to the
 * runtime activity. Data comes from the stub server's platform data; the empty-list test replaces
 * the price array and restores it in a finally block, since later tests read the same data.
 */
package com.qm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gardevo.androidutil.user.UserInfoShare;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qm.dms.DMSMainActivity;
import com.qm.dms.USerinfo;
import com.qm.qm_publiclib.QM_CP_CarsDialog;
import com.qm.qm_publiclib.QM_PL_AllPartsPr;
import com.quarero.fawvw_after_sale.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.dcloud.PandoraEntryActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QmTest {

    /** The home row opens the price list from the environment's QM host; the search filters it by name; back closes. */
    @Test
    public void partPricesListAndSearch() throws Exception {
        Activity main = AppStart.login("staff01", "123456");
        // The home function row is a RecyclerView; every child whose texts contain 备件价格 is
        // clicked.
        RecyclerView row = main.findViewById(com.quarero.fawvw_after_sale.R.id.rv_float_func);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (AppStart.texts(row.getChildAt(i)).contains("备件价格")) {
                row.getChildAt(i).performClick();
            }
        }
        Activity prices = AppStart.follow(main);
        assertEquals(QM_PL_AllPartsPr.class, prices.getClass());
        ListView list = prices.findViewById(com.qm.qm_publiclib.R.id.partsplist);
        // Five parts in the stub data; row 2 shows name, part number, series and a price with two
        // decimals.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals(Arrays.asList("前刹车片", "5QD698151", "速腾", "480.00"), AppStart.texts(list.getAdapter().getView(2, null, list)));

        ((EditText) prices.findViewById(com.qm.qm_publiclib.R.id.edittextview)).setText("滤清器");
        prices.findViewById(com.qm.qm_publiclib.R.id.primgbtn).performClick();
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("空调滤清器", ((TextView) list.getAdapter().getView(2, null, list)
                .findViewById(com.qm.qm_publiclib.R.id.text1)).getText().toString());

        // The back button finishes the activity.
        prices.findViewById(com.qm.qm_publiclib.R.id.backup).performClick();
        assertTrue(prices.isFinishing());
    }

    /** A host that answers no price list gives 通信失败; a server without prices says so, and the search stays empty. */
    @Test
    public void unreachablePriceListReportsFailure() throws Exception {
        StubServer.start();
        // The env extra overrides the host; a host the server does not answer gives the failure
        // toast.
        AppStart.launch(new Intent(RuntimeEnvironment.getApplication(), QM_PL_AllPartsPr.class)
                .putExtra("env", "http://qm-none.example.com/none/"));
        assertEquals("通信失败", ShadowToast.getTextOfLatestToast());

        JsonObject platform = StubServer.start().dataObject("platform");
        // The shared price array is swapped for an empty one and put back in finally.
        JsonElement prices = platform.remove("spaprice");
        try {
            platform.add("spaprice", new JsonArray());
            Activity empty = AppStart.launch(new Intent(RuntimeEnvironment.getApplication(), QM_PL_AllPartsPr.class));
            assertEquals("您的爱车备件暂无价格信息该车系暂无备件价格", ShadowToast.getTextOfLatestToast());
            // With no prices, a search leaves the list without an adapter.
            empty.findViewById(com.qm.qm_publiclib.R.id.primgbtn).performClick();
            assertEquals(null, ((ListView) empty.findViewById(com.qm.qm_publiclib.R.id.partsplist)).getAdapter());
        } finally {
            platform.add("spaprice", prices);
        }
    }

    /** The car drop-down writes the chosen entry into its field. */
    @Test
    public void carsDialogWritesChoiceIntoField() throws Exception {
        StubServer.start();
        Activity prices = AppStart.launch(new Intent(RuntimeEnvironment.getApplication(), QM_PL_AllPartsPr.class));
        EditText field = prices.findViewById(com.qm.qm_publiclib.R.id.edittextview);
        // The field form takes a mutable list; item views have their positions as ids, so id 1 is
        // 速腾.
        QM_CP_CarsDialog dialog = new QM_CP_CarsDialog(prices, field, new ArrayList<>(Arrays.asList("迈腾", "速腾")), null);
        dialog.show();
        ((View) ((Dialog) ShadowDialog.getLatestDialog()).findViewById(1)).performClick();
        assertEquals("速腾", field.getText().toString());
        assertFalse(dialog.isShowing());

        // placed by position, it has no field: a tap just closes it
        QM_CP_CarsDialog placed = new QM_CP_CarsDialog(prices, 0, 0, Arrays.asList("迈腾", "速腾"), 300, 60, null);
        placed.show();
        ((View) ((Dialog) ShadowDialog.getLatestDialog()).findViewById(0)).performClick();
        assertFalse(placed.isShowing());
        assertEquals("速腾", field.getText().toString());
    }

    /** The DMS launcher stores its demo user and hands the runtime type 1 (dealer) or 2 (factory). */
    @Test
    public void dmsLauncherOpensRuntimeWithDemoUser() throws Exception {
        StubServer.start();
        // button1 opens the runtime as a dealer; its first text shows type = 1 and the demo dealer
        // login.
        Activity dms = AppStart.launch(new Intent(RuntimeEnvironment.getApplication(), DMSMainActivity.class));
        dms.findViewById(com.qm.aboutus.R.id.button1).performClick();
        Activity runtime = AppStart.follow(dms);
        assertEquals(PandoraEntryActivity.class, runtime.getClass());
        List<String> texts = AppStart.texts(runtime.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.get(0).contains("type = 1") && texts.get(0).contains("demo_dealer01"));

        // button2 asks for type 2; only the started intent is checked.
        dms.findViewById(com.qm.aboutus.R.id.button2).performClick();
        assertEquals(2, shadowOf(dms).getNextStartedActivity().getIntExtra("type", 0));
        // The USerinfo singleton holds the demo user's JSON and the server root, and UserInfoShare
        // must return the same JSON.
        USerinfo user = USerinfo.getInstance();
        assertTrue(user.userJson.contains("\"loginCode\":\"demo.user\""));
        assertEquals("https://test-server.example/test-access/", user.serverRoot);
        assertEquals(user.userJson, UserInfoShare.getUserInfoShare().getQmData());
    }
}

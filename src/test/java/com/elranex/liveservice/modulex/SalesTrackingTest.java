/*
 * Drives the sales-tracking module through the app's home screen and through its own demo launcher
 * against the stub server, checking the figures shown, the request parameters sent and the page
 * records cached. Screens open by clicks, and AppStart.follow returns the activity a click
 * started. The row helpers build list rows through the adapter instead of reading laid-out
 * children. The logged-in user decides the permission level. sent() reads the server's request log
 * since a mark and pages() the cached AppTracker list, the two outputs besides screen text.
 */
package com.elranex.liveservice.modulex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brivotro.statistices.util.RDSPFObjectUtil;
import com.brivotro.statistices.util.SPFUtil;
import com.brivotro.statistices.vo.AppTracker;
import com.elranex.liveservice.modulex.ui.salestracking.view.RL_SalesTrackingActivity;
import com.elranex.liveservice.modulex.ui.track.view.RL_TrackActivity;
import com.elranex.liveservice.modulex.util.JsonUtil;
import com.quarero.fawvw_after_sale.AppStart;
import com.quarero.fawvw_after_sale.business.home.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SalesTrackingTest {

    /**
     * Home (a restored session, which builds the page recorder) → national spare parts → accessories by type →
     * big region → small region → dealer, and home again; the page visits are recorded.
     */
    @Test
    public void salesCompletionDrillsDownToDealer() throws Exception {
        // Logging in, then launching again, restores the session so the page recorder exists and
        // the visits below are cached.
        AppStart.login("staff01", "123456");
        Activity main = AppStart.follow(AppStart.launch(AppStart.launcher()));
        // The home entry opens the national view for this user.
        main.findViewById(com.quarero.fawvw_after_sale.R.id.ll_beifujian).performClick();
        Activity national = AppStart.follow(main);
        assertEquals(RL_SalesTrackingActivity.class, national.getClass());
        // Totals and rows come from the stub's national data; rates show two decimals and a
        // percent sign.
        assertEquals("330.0", text(national, R.id.complete_number_text));
        assertEquals("-60.0", text(national, R.id.difference_number_text));
        assertEquals("北区", row(national, 0, R.id.store_name_text));
        assertEquals("75.86%", row(national, 0, R.id.completion_rate_text));
        assertEquals("110.00%", row(national, 1, R.id.completion_rate_text));

        // Request count before the tab clicks, so sent() reads only what follows.
        int mark = server().received.size();
        national.findViewById(R.id.fj_btn).performClick();
        AppStart.settle();
        national.findViewById(R.id.zyl_btn).performClick();
        AppStart.settle();
        // The first tab sends attachmenttracking with an empty attchtype, then the subtype tab
        // sends ZY, in that order.
        assertEquals("[, ZY]", sent(mark, "attachmenttracking", "attchtype").toString());
        assertEquals("75.0", text(national, R.id.complete_number_text));
        // Each tab change caches its own page record.
        assertTrue(pages().containsAll(Arrays.asList("全国备件", "全国附件", "全国专业类附件")));

        // Opening the first row sends its region code as bigcode.
        Activity big = openRow(national, 0);
        assertEquals("[01]", sent(mark, "attachmenttracking", "bigcode").toString());
        assertTrue(AppStart.texts(big.getWindow().getDecorView()).contains("北区(万元)"));
        assertEquals("天津", row(big, 1, R.id.store_name_text));
        // opened on 专业类附件, the rates are the subtype's own, as after a tap on it
        assertEquals("68.00%", row(big, 0, R.id.completion_rate_text));
        Activity small = openRow(big, 0);
        assertEquals("北京二汽经销店", row(small, 1, R.id.store_name_text));
        Activity dealer = openRow(small, 0);
        // The dealer row opens RL_TrackActivity with the dealer code and the chosen subtype as
        // extras.
        assertEquals(RL_TrackActivity.class, dealer.getClass());
        assertEquals("DL0101", dealer.getIntent().getStringExtra("gradeName"));
        assertEquals("专业类附件", dealer.getIntent().getStringExtra("condition"));
        // The last cached record of the dealer page carries the logged-in user's id.
        assertEquals("1001", lastRecord("经销商附件").getIdUser());

        // The toolbar's right text goes home by starting MainActivity.
        national.findViewById(com.gardevo.androidutil.R.id.toolbar_right_tv).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(national).getNextStartedActivity().getComponent().getClassName());
    }

    /** Level 0 is refused at home; a level-2 user opens only the big region of its own region code. */
    @Test
    public void permissionsGuardTheScreens() throws Exception {
        // sale01 is refused at home with a toast, before any screen starts.
        Activity main = AppStart.login("sale01", "123456");
        main.findViewById(com.quarero.fawvw_after_sale.R.id.ll_beifujian).performClick();
        assertEquals("您没有权限查看该内容", ShadowToast.getTextOfLatestToast());

        // supplier01 reaches the national view, but its first row is refused: a toast and no
        // started activity.
        Activity national = openFromHome("supplier01");
        rowView(national, 0).performClick();
        assertEquals("没有权限查看", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(national).getNextStartedActivity());
    }

    /** A dealer (level 4) opens its own follow-up tables, spare parts first, accessories by the tab. */
    @Test
    public void dealerFollowUpShowsBothTables() throws Exception {
        // Marked before login so both requests from the dealer's screen are counted.
        int mark = server().received.size();
        Activity track = openFromHome("dealer01");
        assertEquals(RL_TrackActivity.class, track.getClass());
        // Both tables are requested with the dealer's own code.
        assertEquals("[DL0101]", sent(mark, "partstracking", "dealercode").toString());
        assertEquals("[DL0101]", sent(mark, "attachmenttracking", "dealercode").toString());
        // Fragment 1 holds the spare-parts table and fragment 0 the accessories table, as the tab
        // switch below shows.
        View spare = track.getFragmentManager().getFragments().get(1).getView();
        assertTrue(AppStart.texts(track.getWindow().getDecorView()).contains("北京一汽经销店(万元)"));
        assertEquals("高端机油(升)", ((TextView) spare.findViewById(R.id.gdjy_text)).getText().toString());
        // 当月采购额 in 万元, oil in litres; 当月完成率 as percent; 去年当季度 dashes for oil
        assertEquals("96.0", cell(spare, 0, R.id.bj_text));
        assertEquals("3200", cell(spare, 0, R.id.gdjy_text));
        assertEquals("80.00%", cell(spare, 1, R.id.bj_text));
        assertEquals("--", cell(spare, 1, R.id.gdjy_text));

        // The accessories tab makes fragment 0 the visible one.
        track.findViewById(R.id.enclosure_btn).performClick();
        AppStart.settle();
        View enclosure = track.getFragmentManager().getFragments().get(0).getView();
        assertTrue(enclosure.isShown());
        assertEquals("45", cell(enclosure, 0, R.id.fj_text));
        assertEquals("90.00%", cell(enclosure, 1, R.id.fj_text));
        assertEquals("105.00%", cell(enclosure, 1, R.id.yhl_text));

        // recreated (as on rotation), the screen keeps its two tables and the tabs switch them
        ActivityController<RL_TrackActivity> controller = Robolectric.buildActivity(RL_TrackActivity.class, track.getIntent()).setup();
        controller.recreate();
        AppStart.settle();
        Activity again = controller.get();
        assertEquals(2, again.getFragmentManager().getFragments().size());
        again.findViewById(R.id.enclosure_btn).performClick();
        AppStart.settle();
        assertTrue(again.getFragmentManager().getFragments().get(0).getView().isShown());
        assertFalse(again.getFragmentManager().getFragments().get(1).getView().isShown());
    }

    /** A number given as empty or decimal text reads as the default 0. */
    @Test
    public void jsonLongDefaultsToZero() throws Exception {
        JSONObject json = new JSONObject("{\"empty\":\"\",\"decimal\":2.5}");
        // getJsonLong gives 0 both for an empty string and for 2.5, instead of cutting 2.5 to 2.
        assertEquals(0, JsonUtil.getJsonLong(json, "empty"));
        assertEquals(0, JsonUtil.getJsonLong(json, "decimal"));
    }

    /** The demo launcher's buttons open both screens, and the test dialog shows the progress dialog. */
    @Test
    public void demoLauncherOpensScreens() throws Exception {
        // Started because the demo screens request data.
        StubServer.start();
        Activity demo = AppStart.launch(new Intent(RuntimeEnvironment.getApplication(), ModulxActivity.class));
        demo.findViewById(R.id.testDialog).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.cancel();
        // start_btn_2 is checked only by the intent it starts; start_btn_4 is followed to the
        // dealer table of a demo dealer.
        demo.findViewById(R.id.start_btn_2).performClick();
        assertEquals(RL_SalesTrackingActivity.class.getName(), shadowOf(demo).getNextStartedActivity().getComponent().getClassName());
        demo.findViewById(R.id.start_btn_4).performClick();
        Activity track = AppStart.follow(demo);
        assertTrue(AppStart.texts(track.getWindow().getDecorView()).contains("演示经销商(万元)"));
    }

    private static Activity openFromHome(String user) throws Exception {
        // The screen reached depends on the user's level: national view, dealer table or a
        // refusal.
        Activity main = AppStart.login(user, "123456");
        main.findViewById(com.quarero.fawvw_after_sale.R.id.ll_beifujian).performClick();
        return AppStart.follow(main);
    }

    private static Activity openRow(Activity screen, int position) throws Exception {
        rowView(screen, position).performClick();
        return AppStart.follow(screen);
    }

    private static View rowView(Activity screen, int position) {
        ListView list = screen.findViewById(R.id.list_view);
        // A fresh row view is built from the adapter and its body_layout returned, the part that
        // takes clicks.
        return list.getAdapter().getView(position, null, list).findViewById(R.id.body_layout);
    }

    private static String row(Activity screen, int position, int id) {
        return ((TextView) rowView(screen, position).findViewById(id)).getText().toString();
    }

    private static String cell(View fragment, int position, int id) {
        // Like row, but for the list inside a fragment's view.
        ListView list = fragment.findViewById(R.id.list_view);
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The pages that the recorder has cached. */
    private static List<String> pages() {
        List<String> pages = new ArrayList<>();
        for (AppTracker record : records()) {
            pages.add(record.getAppHref());
        }
        return pages;
    }

    /** The last cached record of the page. */
    private static AppTracker lastRecord(String page) {
        AppTracker last = null;
        for (AppTracker record : records()) {
            // Keeps the last match in list order, or null if none matches.
            last = page.equals(record.getAppHref()) ? record : last;
        }
        return last;
    }

    @SuppressWarnings("unchecked")
    private static List<AppTracker> records() {
        // The cache under "app" is cast unchecked to a list of AppTracker; with nothing cached it
        // is null and callers' loops throw.
        return (List<AppTracker>) RDSPFObjectUtil.getObject(SPFUtil.getSpf(RuntimeEnvironment.getApplication()), "app");
    }

    private static StubServer server() throws Exception {
        return StubServer.start();
    }

    /** The values of a field in the requests to the path since the mark. */
    private static List<String> sent(int mark, String path, String field) throws Exception {
        List<String> values = new ArrayList<>();
        List<StubServer.Request> received = server().received;
        // Iterates while holding the list's lock so no append interleaves; paths match by suffix,
        // so the environment's prefix does not matter, and requests without the field are skipped.
        synchronized (received) {
            for (StubServer.Request r : received.subList(mark, received.size())) {
                if (r.path.endsWith(path) && r.param(field) != null) {
                    values.add(r.param(field));
                }
            }
        }
        return values;
    }
}

/*
 * Robolectric tests that log in as different stub accounts through AppStart and drive the main
 * screen: its tabs, message list, unread badges, shortcut row, header entries, function tiles, the
 * rebate query screens and the spare-part list. They check started intents, toasts, shown texts
 * and the requests StubServer records. Several tests edit StubServer's shared JSON data (messages,
 * questionnaires, rebates) and undo the edit in a finally block so the stored data is the same for
 * the next test. The helpers at the end find rows, tiles and badges by the texts AppStart.texts
 * collects from the laid-out children of a view.
 */
package com.quarero.fawvw_after_sale.business.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.qm.qm_publiclib.QM_PL_AllPartsPr;
import com.quarero.fawvw_after_sale.AppStart;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.business.help_manager.HelpManagerActivity;
import com.quarero.fawvw_after_sale.business.home.float_func.rebate_query.RebateHistoryDetailActivity;
import com.quarero.fawvw_after_sale.business.home.float_func.rebate_query.RebateHistoryListActivity;
import com.quarero.fawvw_after_sale.business.home.float_func.rebate_query.RebateQueryActivity;
import com.quarero.fawvw_after_sale.business.home.float_func.spare_info.SpareInfoActivity;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.DocShareActivity;
import com.quarero.fawvw_after_sale.business.home.header_func.faq.FaqListActivity;
import com.quarero.fawvw_after_sale.business.home.header_func.questionaire.QuestionaireListActivity;
import com.elranex.liveservice.modulex.ui.salestracking.view.RL_SalesTrackingActivity;
import com.elranex.liveservice.modulex.ui.track.view.RL_TrackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import io.dcloud.PandoraEntryActivity;
import q.rorbin.badgeview.QBadgeView;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen and its home and functions tabs, the rebate query and the spare-part list.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The toast text the app shows when the logged-in account has no access. Several tests compare
     * the latest toast with it.
     */
    private static final String REFUSED = "您没有权限查看该内容";

    /** staff01's aid */
    private static final JsonPrimitive STAFF = new JsonPrimitive(1001);

    /**
     * sale01 is used because some tabs and messages are gated for it. The test expects refusals,
     * and expects the pager not to land on a requested gated page.
     */
    @Test
    public void mainScreenHasFourTabsGatesTheSaleDepartmentAndGoesHomeOnBack() throws Exception {
        Activity main = AppStart.login("sale01", "123456");
        List<String> tabs = AppStart.texts(main.findViewById(R.id.bottom_navigation_bar));
        assertTrue(tabs.containsAll(Arrays.asList("首页", "功能列", "通讯录", "我的")));
        ViewPager pager = main.findViewById(R.id.vp);
        // One pager page for each of the four bottom tab labels checked above.
        assertEquals(4, pager.getAdapter().getCount());

        ((MainActivity) main).mBottomNavigationBar.selectTab(2);
        // Selecting tab 2 is refused with the toast, and the pager stays on page 0.
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(2);
        // A direct pager move to page 2 is expected to end on page 3, and a move to page 1 to end
        // on page 0.
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(0, pager.getCurrentItem());

        // Clears the earlier refusal toast so the next assertion cannot pass on a stale one.
        ShadowToast.reset();
        clickRow(main.findViewById(R.id.msg_rv), "系统维护通知");
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        // A refused message must not start a detail screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        // Back on the main screen starts a HOME-category intent, which goes to the launcher, and
        // the activity itself does not finish.
        main.onBackPressed();
        Intent home = shadowOf(main).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());
    }

    @Test
    public void messagesOpenTheirDetailAndAreFetchedAgainAfterAPush() throws Exception {
        Activity main = AppStart.login("staff01", "123456");
        RecyclerView list = main.findViewById(R.id.msg_rv);
        List<String> rows = AppStart.texts(list);
        assertTrue(rows.contains("售后服务政策更新"));
        // Messages carry an "aids" list of account ids, and a row for another account must not
        // appear.
        assertFalse("a message for another account", rows.contains("救援任务提醒"));

        clickRow(list, "售后服务政策更新");
        Activity detail = AppStart.follow(main);
        assertEquals(MsgDetailActivity.class, detail.getClass());
        List<String> texts = AppStart.texts(detail.getWindow().getDecorView());
        assertTrue(texts.contains("售后服务政策更新"));
        assertTrue(texts.contains("四季度售后服务政策已更新，请到文档与分享中查看。"));

        // The pushed message lists aid 1001, which is staff01's aid, so it is shown to the
        // logged-in account.
        JsonObject message = new JsonObject();
        message.addProperty("msgTittle", "推送测试消息");
        message.addProperty("pushTime", "2026-12-17 10:00:00");
        message.addProperty("msgContent", "新到达的消息");
        message.add("aids", new JsonArray());
        message.getAsJsonArray("aids").add(1001);
        // Adds the message straight into the server's live message array. The finally block takes
        // it out again.
        JsonArray messages = StubServer.start().dataObject("home").getAsJsonArray("messages");
        messages.add(message);
        try {
            // This broadcast is what should make the main screen fetch its messages again.
            main.sendBroadcast(new Intent("com.quarero.fawvw_after_sale.action.PUSH_MESSAGE_ARRIVED"));
            AppStart.settle();
            // A real-time wait between two settles. It gives the refetch started by the broadcast
            // time to finish and post its result.
            Thread.sleep(5000);
            AppStart.settle();
            // Scrolls to the end because the new row is expected last, and AppStart.texts only
            // sees laid-out rows.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            AppStart.settle();
            assertTrue(AppStart.texts(list).contains("推送测试消息"));
        } finally {
            messages.remove(message);
        }
    }

    @Test
    public void unreadCountsShowOnTheirBadgesAndZeroHidesThem() throws Exception {
        JsonObject documents = StubServer.start().dataObject("documents");
        // Expected document badge: one for each document whose readBy lacks STAFF. For example, 3
        // documents with 1001 in one readBy gives "2".
        int unreadDocuments = 0;
        for (JsonElement document : documents.getAsJsonArray("documents")) {
            unreadDocuments += document.getAsJsonObject().getAsJsonArray("readBy").contains(STAFF) ? 0 : 1;
        }
        Activity main = AppStart.login("staff01", "123456");
        // The questionnaire badge count comes fixed from the stub data.
        assertEquals("2", badge(main, R.id.ll_questionnaire_wrap).getBadgeText());
        assertEquals(String.valueOf(unreadDocuments), badge(main, R.id.ll_doc_share_wrap).getBadgeText());

        JsonArray questionnaires = documents.getAsJsonArray("questionnaires");
        // Marks every questionnaire as submitted by STAFF, so the unread count should drop to
        // zero.
        for (JsonElement questionnaire : questionnaires) {
            questionnaire.getAsJsonObject().getAsJsonArray("submittedBy").add(STAFF);
        }
        try {
            ((MainActivity) main).setSelectedFragmentItem(1);
            ((MainActivity) main).setSelectedFragmentItem(0);
            // Switching to tab 1 and back to tab 0 makes the home tab load its counts again.
            // Settling lets that load complete.
            AppStart.settle();
            // A zero count hides the badge entirely (GONE), rather than showing "0".
            assertEquals(View.GONE, badge(main, R.id.ll_questionnaire_wrap).getVisibility());
        } finally {
            // Takes STAFF out of each submittedBy again so the stub data is unchanged for later
            // tests.
            for (JsonElement questionnaire : questionnaires) {
                questionnaire.getAsJsonObject().getAsJsonArray("submittedBy").remove(STAFF);
            }
        }
    }

    @Test
    public void shortcutRowAndHeaderEntriesOpenTheirScreensWithTheirGates() throws Exception {
        Activity main = AppStart.login("staff01", "123456");
        RecyclerView row = main.findViewById(R.id.rv_float_func);
        // The exact shortcut order for staff01. The last entry, "添加", is the add tile, not a
        // screen.
        assertEquals(Arrays.asList("备件价格", "返利查询", "添加"), AppStart.texts(row));
        assertOpens(main, () -> clickRow(row, "备件价格"), QM_PL_AllPartsPr.class);
        assertOpens(main, () -> main.findViewById(R.id.ll_doc_share).performClick(), DocShareActivity.class);
        assertOpens(main, () -> main.findViewById(R.id.ll_faq).performClick(), FaqListActivity.class);
        assertOpens(main, () -> main.findViewById(R.id.ll_questionnaire).performClick(), QuestionaireListActivity.class);
        // For staff01 this header entry opens sales tracking; for dealer01 below, the same entry
        // opens RL_TrackActivity.
        assertOpens(main, () -> main.findViewById(R.id.ll_beifujian).performClick(), RL_SalesTrackingActivity.class);

        // the rebate query refuses a post without access and asks nothing of the server
        int before = requests("getDealerYearAndQuartersByPage");
        // The screen still opens and shows its no-access text. The unchanged request count proves
        // no data request was sent.
        clickRow(row, "返利查询");
        Activity rebate = AppStart.follow(main);
        assertEquals(RebateQueryActivity.class, rebate.getClass());
        assertTrue(AppStart.texts(rebate.getWindow().getDecorView()).contains("无查看权限"));
        assertEquals(before, requests("getDealerYearAndQuartersByPage"));

        // The add tile does not start a screen. It switches the pager to page 1, the functions
        // tab.
        clickRow(row, "添加");
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp)).getCurrentItem());

        // an account with QM data: spare parts and FAQ refused, DTSS shown, tracking of its dealer
        Activity dealer = AppStart.login("dealer01", "123456");
        // dealer01 is a second login. Its own MainActivity is checked from here on.
        RecyclerView dealerRow = dealer.findViewById(R.id.rv_float_func);
        assertTrue(AppStart.texts(dealerRow).contains("DTSS"));
        clickRow(dealerRow, "备件价格");
        // Spare-part prices are refused for this account.
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        // Reset so the FAQ refusal is checked on its own toast.
        ShadowToast.reset();
        dealer.findViewById(R.id.ll_faq).performClick();
        AppStart.settle();
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        // Neither refusal started a screen from the dealer activity.
        assertNull(shadowOf(dealer).getNextStartedActivity());
        // DTSS opens the web-app entry with extra "type" 2. The default 0 would mean the extra was
        // missing.
        assertEquals(2, assertOpens(dealer, () -> clickRow(dealerRow, "DTSS"), PandoraEntryActivity.class)
                .getIntExtra("type", 0));
        Intent track = assertOpens(dealer, () -> dealer.findViewById(R.id.ll_beifujian).performClick(),
                RL_TrackActivity.class);
        // The tracking screen gets the dealer code as gradeName. The same code keys the rebates
        // data in the rebate test.
        assertEquals("DL0101", track.getStringExtra("gradeName"));
    }

    @Test
    public void functionsTabTilesAddAndRemoveShortcutsAndOpenTheirScreens() throws Exception {
        // rescue01 is used here; it has no QM data, so DTSS must not appear among its tiles.
        Activity main = AppStart.login("rescue01", "123456");
        ((MainActivity) main).setSelectedFragmentItem(1);
        AppStart.settle();
        RecyclerView home = main.findViewById(R.id.rv_float_func);
        // The category list and the tile list share the id rv_content, so each is looked up inside
        // the first child of its own frame.
        RecyclerView categories = (RecyclerView) ((ViewGroup) main.findViewById(R.id.func_main_fl)).getChildAt(0)
                .findViewById(R.id.rv_content);
        RecyclerView tiles = (RecyclerView) ((ViewGroup) main.findViewById(R.id.func_child_fl)).getChildAt(0)
                .findViewById(R.id.rv_content);
        assertEquals(6, categories.getAdapter().getItemCount());
        assertEquals("备件管理", AppStart.texts(categories).get(0));
        assertEquals(Arrays.asList("备件价格", "返利查询"), AppStart.texts(tiles));
        // A full-width minus on a tile's badge means the function is on the home shortcut row. A
        // full-width plus means it can be added.
        assertEquals("－", tileBadge(tiles, "返利查询").getBadgeText());

        // Tapping the badge removes the shortcut. The badge flips to plus and the home row loses
        // the entry.
        tileBadge(tiles, "返利查询").performClick();
        AppStart.settle();
        assertEquals("＋", tileBadge(tiles, "返利查询").getBadgeText());
        assertFalse(AppStart.texts(home).contains("返利查询"));

        clickRow(categories, "技术服务");
        assertFalse("DTSS needs QM data", AppStart.texts(tiles).contains("DTSS"));
        // Scrolls the sixth category into view, because clickRow only searches laid-out rows.
        categories.scrollToPosition(5);
        AppStart.settle();
        clickRow(categories, "道路救援");
        assertEquals(Arrays.asList("车辆管理", "救援记录查询"), AppStart.texts(tiles));
        assertEquals("＋", tileBadge(tiles, "车辆管理").getBadgeText());
        tileBadge(tiles, "车辆管理").performClick();
        AppStart.settle();
        // An added shortcut is expected at the front of the home row.
        assertEquals("车辆管理", AppStart.texts(home).get(0));
        // Tapping the tile body (ll_func_wrap), not its badge, opens the function's screen.
        assertOpens(main, () -> clickTile(tiles, "车辆管理"), HelpManagerActivity.class);
    }

    @Test
    public void rebateQueryShowsTheCurrentQuarterTheHistoryByYearAndItsDetail() throws Exception {
        Calendar now = Calendar.getInstance();
        String year = String.valueOf(now.get(Calendar.YEAR));
        // Calendar months start at 0. For example, August gives MONTH 7, 7 / 3 + 1 = 3, and the
        // text "3季度".
        String quarter = (now.get(Calendar.MONTH) / 3 + 1) + "季度";
        JsonArray rebates = StubServer.start().dataObject("home").getAsJsonObject("rebates").getAsJsonArray("DL0101");
        JsonObject current = null;
        // Looks for the current year and quarter in the serialized array, with year directly
        // before quarter. If absent, a current entry with id 9901 is added.
        if (!rebates.toString().contains("\"year\":\"" + year + "\",\"quarter\":\"" + quarter + "\"")) {
            // The values test display formatting: 12345.678 is expected as "12345.67" (cut to two
            // decimals, not rounded), and debit 654.322 is expected as "-654.32".
            current = StubServer.GSON.fromJson("{\"id\":9901,\"year\":\"" + year + "\",\"quarter\":\"" + quarter
                    + "\",\"rebateList\":[{\"obtain\":\"12345.678\",\"businessPolicyRebate\":\"13000.00\","
                    + "\"debit\":\"654.322\"}]}", JsonObject.class);
            rebates.add(current);
        }
        try {
            Activity main = AppStart.login("manager01", "123456");
            clickRow(main.findViewById(R.id.rv_float_func), "返利查询");
            Activity rebate = AppStart.follow(main);
            List<String> texts = AppStart.texts(rebate.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList(
                    "实际获得", "12345.67", "商务政策返利", "13000.00", "合规检查扣款", "-654.32")));
            // Turns the quarter digit into its Chinese numeral. For example, "3季度" gives '3' - '1'
            // = 2, which picks "三".
            assertTrue(texts.contains(year + "年" + "一二三四".charAt(quarter.charAt(0) - '1') + "季度"));

            rebate.findViewById(R.id.btn_history).performClick();
            Activity history = AppStart.follow(rebate);
            assertEquals(RebateHistoryListActivity.class, history.getClass());
            RecyclerView list = history.findViewById(R.id.rv_content);
            // The newest year is expected first in the history list.
            assertEquals(year, AppStart.texts(list).get(0));
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            AppStart.settle();
            List<String> rows = AppStart.texts(list);
            // The oldest year's group is expected last: a year header, then quarters from fourth
            // to first, each followed by its amount.
            assertEquals(Arrays.asList("2024", "四季度", "24010.10", "三季度", "19875.25", "二季度", "21300.00",
                    "一季度", "18650.50"), rows.subList(rows.size() - 9, rows.size()));

            // Clicking the first-quarter amount row opens that quarter's detail.
            clickRow(list, "18650.50");
            Activity detail = AppStart.follow(history);
            assertEquals(RebateHistoryDetailActivity.class, detail.getClass());
            assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList(
                    "2024年一季度返利", "18650.50", "20000.00", "-1349.49")));
        } finally {
            // Removes only the entry this test added, so existing stub data stays as it was.
            if (current != null) {
                rebates.remove(current);
            }
        }
    }

    @Test
    public void spareInfoIsDeclaredAndShowsItsRows() throws Exception {
        AppStart.login("staff01", "123456");
        // An explicit component intent. A non-null resolveActivity below means the screen is
        // declared in the manifest.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), SpareInfoActivity.class.getName());
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        Activity spare = AppStart.launch(intent);
        RecyclerView list = spare.findViewById(R.id.rv_content);
        List<String> rows = AppStart.texts(list);
        // Five rows are expected. The first four texts belong to the first row: name, code, a
        // short field and the price.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("滤芯", "03H KISYNOO", "CC", "1898.99"), rows.subList(0, 4));
    }

    /**
     * Like Runnable, but run may throw checked exceptions, so lambdas that call throwing helpers
     * fit.
     */
    interface Action {
        void run() throws Exception;
    }

    /** Runs the action and checks that it opens the screen, whose intent it gives. */
    private static Intent assertOpens(Activity from, Action action, Class<? extends Activity> screen) throws Exception {
        // Settles queued work first so the action runs on a settled screen.
        AppStart.settle();
        action.run();
        AppStart.settle();
        // Takes the oldest started intent not yet taken from this activity's shadow. Callers use
        // the returned intent to check extras.
        Intent next = shadowOf(from).getNextStartedActivity();
        // On failure, the message names the screen that was expected to open.
        assertNotNull(screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Clicks the row of the list that shows the text. */
    static void clickRow(RecyclerView list, String text) {
        // Searches only laid-out children, so rows off screen must be scrolled in first. Only the
        // first matching row is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppStart.texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                AppStart.settle();
                return;
            }
        }
        // The error lists the texts that were visible, to show what the list held.
        throw new AssertionError("no row " + text + " in " + AppStart.texts(list));
    }

    /**
     * Returns the first laid-out tile whose texts include the given text.
     */
    private static View tile(RecyclerView tiles, String text) {
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (AppStart.texts(tiles.getChildAt(i)).contains(text)) {
                return tiles.getChildAt(i);
            }
        }
        throw new AssertionError("no tile " + text);
    }

    private static void clickTile(RecyclerView tiles, String text) {
        // Clicks the tile's inner wrap so the tile's function runs, not its badge.
        tile(tiles, text).findViewById(R.id.ll_func_wrap).performClick();
        AppStart.settle();
    }

    /**
     * Searches the tile depth-first for its badge.
     */
    private static QBadgeView tileBadge(RecyclerView tiles, String text) {
        return findBadge(tile(tiles, text));
    }

    /** The badge bound to the view, or null. */
    private static QBadgeView badge(Activity activity, int target) {
        // Looks among the target's siblings in its parent, where the badge view sits beside the
        // target.
        ViewGroup frame = (ViewGroup) activity.findViewById(target).getParent();
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i) instanceof QBadgeView) {
                return (QBadgeView) frame.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first search in child order. Returns the first badge found, or null when the subtree
     * has none.
     */
    private static QBadgeView findBadge(View view) {
        if (view instanceof QBadgeView) {
            return (QBadgeView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                QBadgeView found = findBadge(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int requests(String path) throws Exception {
        // Counts over a copy taken at call time, so requests recorded while counting do not
        // disturb the loop.
        List<StubServer.Request> all = new ArrayList<>(StubServer.start().received);
        int n = 0;
        for (StubServer.Request r : all) {
            // Matches on the path suffix, so any path prefix before the endpoint name is ignored.
            n += r.path.endsWith(path) ? 1 : 0;
        }
        return n;
    }
}

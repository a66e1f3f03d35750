/*
 * Tests the contacts page of the main screen against StubServer. Each test logs in through
 * AppStart.login, takes page 2 of MainActivity's adapter, and drives the child tabs at indexes 0
 * to 2 by clicking rows, then calls AppStart.settle or AppStart.follow so that requests are
 * answered and started screens are launched. Assertions read row texts through AppStart.texts.
 * They check the parameters of the last request the server received, and check the call dialogs,
 * toasts and started intents. A click that triggers a request must be followed by settle or follow
 * before asserting, or the list still shows its earlier rows.
 */
package com.quarero.fawvw_after_sale.business.contract;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.gardevo.androidutil.ui.DensityUtil;
import com.google.gson.Gson;
import com.quarero.fawvw_after_sale.AppStart;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.business.contract.area.ContactAreaFragment;
import com.quarero.fawvw_after_sale.business.contract.dealer.ContactDealerDetailActivity;
import com.quarero.fawvw_after_sale.business.contract.dealer.ContactDealerListActivity;
import com.quarero.fawvw_after_sale.business.contract.head_quaters.ContactDepartmentFragment;
import com.quarero.fawvw_after_sale.business.home.MainActivity;
import com.quarero.fawvw_after_sale.custom.SideBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    @Test
    public void organisationTreeFillsTheThreeTabs() throws Exception {
        // login returns the screen that follow ends on, here MainActivity, and the page at adapter
        // index 2 is the contacts page whose child fragment manager holds the tabs in the order
        // indexed below.
        MainActivity main = (MainActivity) AppStart.login("staff01", "123456");
        Fragment contacts = main.mAdapter.getItem(2);
        List<Fragment> tabs = contacts.getChildFragmentManager().getFragments();
        // rows takes the first text of each row the RecyclerView has laid out, so rows that do not
        // fit on the screen are not part of the compared list.
        assertEquals(Arrays.asList("售后服务部", "销售部", "技术支持部", "供应商质量部"), rows(tabs.get(0)));
        // The area tab's last row is the end row "没有更多区域了", read like any other row after the
        // three areas.
        assertEquals(Arrays.asList("1区", "2区", "10区", "没有更多区域了"), rows(tabs.get(1)));
        assertEquals(Arrays.asList("北区", "南区"), rows(tabs.get(2)));
        // Clicking the first region expands it in place. After settle its two sub-regions sit
        // right after it, which moves 南区 from index 1 to index 3.
        list(tabs.get(2)).getChildAt(0).performClick();
        AppStart.settle();
        assertEquals(Arrays.asList("北区", "北京", "天津", "南区"), rows(tabs.get(2)));

        contacts.getView().findViewById(R.id.toolbar_right_tv).performClick();
        // getNextStartedActivity only reads the intent recorded by the shadow, so the search
        // screen is checked by class name without being launched.
        assertEquals(ContactSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void areaAndDepartmentTabsShowTheListsTheyAreGiven() throws Exception {
        MainActivity host = (MainActivity) AppStart.login("staff01", "123456");
        ContactAreaFragment areas = new ContactAreaFragment();
        // The area tab gets a list of one region built from server-style JSON. Region 05 is
        // expected to yield the row 5区 followed by the end row.
        areas.setArguments(given(ContactResponse.FawvwAreaListBean.class, "{\"regionNumber\":\"05\",\"departmentCode\":\"A05\"}"));
        ContactDepartmentFragment departments = new ContactDepartmentFragment();
        departments.setArguments(given(ContactResponse.FawvwDepartmentListBean.class,
                "{\"departmentName\":\"售后服务部\",\"departmentCode\":\"D01\"}"));
        // Both fragments go into the activity's content root with commitNow, so their views exist
        // at once and settle only has to let their requests finish.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, areas)
                .add(android.R.id.content, departments).commitNow();
        AppStart.settle();
        assertEquals(Arrays.asList("5区", "没有更多区域了"), rows(areas));
        assertEquals(Arrays.asList("售后服务部"), rows(departments));
    }

    @Test
    public void departmentStaffUnderLettersAndCall() throws Exception {
        MainActivity main = (MainActivity) AppStart.login("staff01", "123456");
        List<Fragment> tabs = main.mAdapter.getItem(2).getChildFragmentManager().getFragments();
        // The first department row is D01; the click starts the staff screen, which follow then
        // launches.
        list(tabs.get(0)).getChildAt(0).performClick();
        Activity staff = AppStart.follow(main);
        // replaceAll keeps only the text after the last slash of the request path, so the check
        // does not depend on the path's prefix.
        assertEquals("getStaffByCode", last().path.replaceAll(".*/", ""));
        assertEquals("D01", last().param("code"));
        assertEquals("FAWVW", last().param("type"));
        RecyclerView rv = staff.findViewById(R.id.rv_content);
        List<String> texts = AppStart.texts(rv);
        // The staff list puts a letter header before each group, then three texts per person
        // (name, post, mail). The first six texts are therefore header A, one person, and header C
        // with its first name.
        assertEquals(Arrays.asList("A", "安琪", "服务助理", "anqi@mail.example", "C", "陈静"), texts.subList(0, 6));

        SideBar bar = staff.findViewById(R.id.siderbar);
        // touch divides the bar's height among the letters, so a bar that was never laid out would
        // give every letter the same y and the touch would land nowhere useful.
        assertTrue(bar.getHeight() > 0);
        // The screen draws the bar before a finger can reach it; the host does not draw by itself.
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
        // The touch lands on L. After settle, the list is expected to be scrolled so that the L
        // header is the first visible item.
        touch(bar, "L");
        AppStart.settle();
        LinearLayoutManager manager = (LinearLayoutManager) rv.getLayoutManager();
        assertEquals("L", text(manager.findViewByPosition(manager.findFirstVisibleItemPosition())));

        // 安琪 has no fixed line: the dialog says so and 拨打 dials nothing.
        manager.scrollToPosition(0);
        AppStart.settle();
        // After scrolling back, position 0 is header A and position 1 is the first person under
        // it.
        manager.findViewByPosition(1).findViewById(R.id.iv_call).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("暂无手机号码", text(dialog.findViewById(R.id.tv_phone)));
        dialog.findViewById(R.id.tv_call).performClick();
        // With no number, the call button only shows the same placeholder text as a toast, and the
        // next assertion proves that no activity was started.
        assertEquals("暂无手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(staff).getNextStartedActivity());

        // Position 3 is the person under header C at position 2. That person has a fixed line, so
        // the call button starts ACTION_CALL with a tel: URI of it.
        manager.findViewByPosition(3).findViewById(R.id.iv_call).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("010-88880003", text(dialog.findViewById(R.id.tv_phone)));
        dialog.findViewById(R.id.tv_call).performClick();
        Intent call = shadowOf(staff).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:010-88880003", call.getDataString());
    }

    @Test
    public void dealersOfASmallRegionOrTheOwnDealer() throws Exception {
        MainActivity main = (MainActivity) AppStart.login("staff01", "123456");
        Fragment dealers = main.mAdapter.getItem(2).getChildFragmentManager().getFragments().get(2);
        // Row 0 expands the first region. After settle, row 1 is its first sub-region, whose click
        // opens the dealer list.
        list(dealers).getChildAt(0).performClick();
        AppStart.settle();
        list(dealers).getChildAt(1).performClick();
        Activity region = AppStart.follow(main);
        assertEquals(ContactDealerListActivity.class, region.getClass());
        assertEquals(Arrays.asList("北京一汽经销店", "北京朝阳经销店"), AppStart.texts(region.findViewById(R.id.rv_content)));
        ((RecyclerView) region.findViewById(R.id.rv_content)).getChildAt(1).performClick();
        Activity dealer = AppStart.follow(region);
        assertEquals(Arrays.asList("马超", "服务经理", "machao@mail.example"), AppStart.texts(dealer.findViewById(R.id.rv_content)));
        assertEquals("DEALER", last().param("type"));
        assertEquals("DL0102", last().param("code"));
        ((RecyclerView) dealer.findViewById(R.id.rv_content)).getChildAt(0).findViewById(R.id.iv_call).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the first staff member's mobile, since that is the only number the
        // dialling intent carries afterwards.
        assertEquals("13900001001", text(dialog.findViewById(R.id.tv_phone)));
        dialog.findViewById(R.id.tv_call).performClick();
        assertEquals("tel:13900001001", shadowOf(dealer).getNextStartedActivity().getDataString());

        // A dealer's staff go straight to their own dealer, whatever small region they tap.
        main = (MainActivity) AppStart.login("dealer01", "123456");
        dealers = main.mAdapter.getItem(2).getChildFragmentManager().getFragments().get(2);
        // In the unexpanded list row 1 is 南区. Expanding it puts its sub-regions at rows 2 and 3,
        // and row 3 is tapped, yet the screen opened is the detail of the account's own dealer
        // DL0101.
        list(dealers).getChildAt(1).performClick();
        AppStart.settle();
        list(dealers).getChildAt(3).performClick();
        dealer = AppStart.follow(main);
        assertEquals(ContactDealerDetailActivity.class, dealer.getClass());
        assertEquals("DL0101", last().param("code"));
        List<String> texts = AppStart.texts(dealer.findViewById(R.id.rv_content));
        // Each staff row contributes three texts, so indexes 0, 3 and 6 are the names of the first
        // three people.
        assertEquals(Arrays.asList("赵强", "刘洋", "孙亮"), Arrays.asList(texts.get(0), texts.get(3), texts.get(6)));
        ((RecyclerView) dealer.findViewById(R.id.rv_content)).getChildAt(2).findViewById(R.id.iv_call).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_call).performClick();
        assertEquals("暂无手机号码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchByNameAndCallTheChosenNumber() throws Exception {
        MainActivity main = (MainActivity) AppStart.login("staff01", "123456");
        main.mAdapter.getItem(2).getView().findViewById(R.id.toolbar_right_tv).performClick();
        Activity search = AppStart.follow(main);
        EditText field = search.findViewById(R.id.et_search);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching with an empty field shows the prompt toast.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        field.setText("钱多多");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStart.settle();
        // The request carries the typed text as the name parameter. Since no contact matches, the
        // answer shows a toast.
        assertEquals("钱多多", last().param("name"));
        assertEquals("没有符合要求的联系人", ShadowToast.getTextOfLatestToast());

        field.setText("王明");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStart.settle();
        RecyclerView rv = search.findViewById(R.id.rv_content);
        assertEquals(Arrays.asList("王明", "服务经理", "wangming@mail.example"), AppStart.texts(rv));
        rv.getChildAt(0).findViewById(R.id.iv_call).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A contact with both a fixed line and a mobile gets both numbers in the dialog. Tapping
        // the mobile first selects it, so the call dials the mobile and not the fixed line.
        assertEquals(Arrays.asList("确认拨打电话", "010-88880001", "13800000001", "取消", "拨打"),
                AppStart.texts(dialog.getWindow().getDecorView()));
        dialog.findViewById(R.id.tv_mobile).performClick();
        dialog.findViewById(R.id.tv_call).performClick();
        assertEquals("tel:13800000001", shadowOf(search).getNextStartedActivity().getDataString());

        // 黄磊 has no fixed line: only the mobile is offered, and dialled.
        field.setText("黄磊");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStart.settle();
        rv.getChildAt(0).findViewById(R.id.iv_call).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // With only a mobile, the dialog lists one number, and the call button dials it without
        // any selection.
        assertEquals(Arrays.asList("确认拨打电话", "13800001002", "取消", "拨打"), AppStart.texts(dialog.getWindow().getDecorView()));
        dialog.findViewById(R.id.tv_call).performClick();
        assertEquals("tel:13800001002", shadowOf(search).getNextStartedActivity().getDataString());
    }

    @Test
    public void supportHotline() throws Exception {
        MainActivity main = (MainActivity) AppStart.login("staff01", "123456");
        Fragment departments = main.mAdapter.getItem(2).getChildFragmentManager().getFragments().get(0);
        // The support entry on the department tab opens the hotline dialog.
        departments.getView().findViewById(R.id.cl_support).performClick();
        // ButterKnife's debounce turns clicks back on from the looper: let it, or the next login's click is lost.
        AppStart.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("确认拨打技术支持热线", "0000-55501234", "取消", "拨打"),
                AppStart.texts(dialog.getWindow().getDecorView()));
        dialog.findViewById(R.id.tv_call).performClick();
        // The dialog shows "0000-55501234", but the dialled URI has the dash removed:
        // "tel:000055501234".
        assertEquals("tel:000055501234", shadowOf(main).getNextStartedActivity().getDataString());
    }

    /** Fragment arguments holding a list of one row, made from its JSON as the server sends it. */
    private static <T extends Parcelable> Bundle given(Class<T> type, String json) {
        Bundle bundle = new Bundle();
        // The list is stored under the key "Bundle", and Gson fills the bean from the JSON field
        // names; a mutable ArrayList is needed because putParcelableArrayList takes one.
        bundle.putParcelableArrayList("Bundle", new ArrayList<>(Collections.singletonList(new Gson().fromJson(json, type))));
        return bundle;
    }

    private static RecyclerView list(Fragment tab) {
        // Each tab keeps its list under rv_content, so this works for every tab used here.
        return tab.getView().findViewById(R.id.rv_content);
    }

    /** The first text of each row of the tab's list. */
    private static List<String> rows(Fragment tab) {
        RecyclerView rv = list(tab);
        // getChildCount counts only the rows laid out, not the adapter's items.
        String[] rows = new String[rv.getChildCount()];
        for (int i = 0; i < rows.length; i++) {
            // get(0) throws if a row shows no visible text, which turns an empty row into a test
            // failure.
            rows[i] = AppStart.texts(rv.getChildAt(i)).get(0);
        }
        return Arrays.asList(rows);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The last request the server replacement received. */
    private static StubServer.Request last() throws Exception {
        // The call returns the running server, whose received list is in arrival order; the last
        // entry is the newest request, and an empty list makes get throw.
        List<StubServer.Request> received = StubServer.start().received;
        return received.get(received.size() - 1);
    }

    /** Touches the side bar at the letter, as a finger does. */
    private static void touch(SideBar bar, String letter) {
        // The bar spreads A..Z over its height, each letter as high as a 12sp "W".
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Worked example: with a bar 1000 px high and a letter 20 px high, step is (1000 - 20) /
        // 25 = 39.2. For L at index 11, y = 20 + 11 × 39.2 - 10 = 441.2, while A lands at 10 and Z
        // at 990.
        paint.setTextSize(DensityUtil.getSpValue(bar.getContext(), 12));
        Rect bounds = new Rect();
        paint.getTextBounds("W", 0, 1, bounds);
        float letterHeight = bounds.height();
        // The middle of the letter; the host measures no text, so there the letter is a line on its baseline.
        float step = (bar.getHeight() - letterHeight) / 25;
        float y = letterHeight + (letter.charAt(0) - 'A') * step - letterHeight / 2;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the bar's horizontal middle, with the same time, make one tap at y.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
    }
}

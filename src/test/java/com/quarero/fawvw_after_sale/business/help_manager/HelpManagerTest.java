/*
 * Tests the rescue vehicle screen and the rescue record screens against StubServer, logged in as
 * rescue01. The tests add track points to the history arrays in the server's data, launch
 * HelpManagerActivity, and switch between real place and history with its radio buttons. A time
 * range is handed to the screen as the time screen's result, either picked on ResetTimeActivity's
 * wheels (pick) or sent directly (range). The tests then read the position labels, the map's
 * overlays, toasts and request parameters. tracksOfOnePointOrNoneAndOfAnotherVin removes the
 * points it adds, and failedRecordListSaysSo restores the endpoint it takes down, both in finally
 * blocks.
 */
package com.quarero.fawvw_after_sale.business.help_manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quarero.fawvw_after_sale.AppStart;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.app.StringUtil;
import com.quarero.fawvw_after_sale.business.help_record.HelpRecordDetailActivity;
import com.quarero.fawvw_after_sale.business.help_record.HelpRecordListActivity;
import com.quarero.fawvw_after_sale.business.help_record.RecordListResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpManagerTest {

    /**
     * The first vehicle's VIN, which the spinner label shows before any other vehicle is selected.
     */
    private static final String VIN = "LFV2A21K8H3000101";
    /** A day before the vehicles' own history, for ranges that only the points a run adds fall in. */
    private static final long DAY = 1797206400000L;
    /**
     * One minute in milliseconds, used as DAY + n × MINUTE to place points and range ends relative
     * to DAY.
     */
    private static final long MINUTE = 60000L;

    @Test
    public void vehiclePositionAndTrack() throws Exception {
        AppStart.login("rescue01", "123456");
        StubServer server = StubServer.start();
        // A track over the last hour, so that the picker's range (up to now) can hold it.
        long now = System.currentTimeMillis() / 60000 * 60000;
        // The array belongs to the server's data, so the history requests the screen makes see the
        // points added here.
        JsonArray history = server.dataObject("rescue").getAsJsonArray("vehicles").get(0).getAsJsonObject()
                .getAsJsonArray("history");
        history.add(point(now - 40 * 60000, "39.9600", "116.3400"));
        history.add(point(now - 30 * 60000, "39.9700", "116.3300"));
        history.add(point(now - 20 * 60000, "39.9800", "116.3200"));

        Activity manager = AppStart.launch(new Intent(RuntimeEnvironment.getApplication(), HelpManagerActivity.class));
        assertEquals(VIN, text(manager, R.id.txt_spiner));
        assertEquals("12860公里", text(manager, R.id.txt_distance));
        // The expected date is formatted with the app's own StringUtil.getDate2 from the vehicle's
        // reportTime, so the check follows the app's format.
        assertEquals(StringUtil.getDate2(server.dataObject("rescue").getAsJsonArray("vehicles").get(0).getAsJsonObject()
                .get("reportTime").getAsLong()), text(manager, R.id.txt_date));
        assertEquals("北纬39.94530°, 东经116.35750°", text(manager, R.id.txt_place));
        BaiduMap map = ((MapView) manager.findViewById(R.id.mapTrack)).getMap();
        // The first overlay is the marker at the vehicle's current position.
        assertEquals(39.9453, ((Marker) map.getOverlays().get(0)).getPosition().latitude, 1e-9);

        manager.findViewById(R.id.rb_record_history).performClick();
        manager.findViewById(R.id.txt_time_select).performClick();
        // The time screen is started for a result. The shadow records its intent, and nothing
        // launches that screen here.
        Intent pick = shadowOf(manager).getNextStartedActivityForResult().intent;
        // ResetTimeActivity is built from the recorded intent so that the result it sets matches
        // what the manager asked for.
        AppCompatActivity reset = Robolectric.buildActivity(ResetTimeActivity.class, pick).setup().get();
        // The range from 45 to 25 minutes ago holds the points at 40 and 30 minutes ago but not
        // the one at 20.
        pick(reset, R.id.btn_time_start, now - 45 * 60000);
        pick(reset, R.id.btn_time_end, now - 25 * 60000);
        reset.findViewById(R.id.btn_sure).performClick();
        assertTrue(reset.isFinishing());
        // The code and intent the time screen set are passed back to the manager as the system
        // would on its return.
        shadowOf(manager).receiveResult(pick, shadowOf(reset).getResultCode(), shadowOf(reset).getResultIntent());
        AppStart.settle();

        StubServer.Request track = null;
        // The loop keeps the last history request, since earlier ones may also be in the received
        // list.
        for (StubServer.Request r : server.received) {
            track = r.path.equals("vehicle-status/vehicle/history-status") ? r : track;
        }
        // startDate equals the picked start to the millisecond only because now was rounded to a
        // whole minute.
        assertEquals(String.valueOf(now - 45 * 60000), track.param("startDate"));
        List<Overlay> overlays = map.getOverlays();
        // The polyline holds the two points inside the range. The end label shows the later point
        // (39.97) and the start label the earlier one (39.96).
        assertEquals(2, ((Polyline) overlays.get(0)).getPoints().size());
        assertEquals("北纬39.97000°, 东经116.33000°", text(manager, R.id.txt_end_poisition));
        assertEquals("北纬39.96000°, 东经116.34000°", text(manager, R.id.txt_start_poisition));
    }

    @Test
    public void tracksOfOnePointOrNoneAndOfAnotherVin() throws Exception {
        AppStart.login("rescue01", "123456");
        StubServer server = StubServer.start();
        JsonArray vehicles = server.dataObject("rescue").getAsJsonArray("vehicles");
        JsonArray first = vehicles.get(0).getAsJsonObject().getAsJsonArray("history");
        JsonArray second = vehicles.get(1).getAsJsonObject().getAsJsonArray("history");
        // The first vehicle gets points at DAY + 10 and DAY + 40 minutes, and the second at DAY +
        // 20 and DAY + 50. All of them lie before the vehicles' own history.
        List<JsonObject> firstPoints = Arrays.asList(point(DAY + 10 * MINUTE, "39.9100", "116.3900"),
                point(DAY + 40 * MINUTE, "39.9200", "116.3800"));
        List<JsonObject> secondPoints = Arrays.asList(point(DAY + 20 * MINUTE, "39.8700", "116.3000"),
                point(DAY + 50 * MINUTE, "39.8800", "116.3100"));
        firstPoints.forEach(first::add);
        secondPoints.forEach(second::add);
        try {
            Activity manager = AppStart.launch(new Intent(RuntimeEnvironment.getApplication(), HelpManagerActivity.class));
            BaiduMap map = ((MapView) manager.findViewById(R.id.mapTrack)).getMap();
            View place = manager.findViewById(R.id.rb_real_place);
            View history = manager.findViewById(R.id.rb_record_history);
            history.performClick();
            // DAY to DAY + 15 minutes holds no point, so the screen shows the no-data toast.
            range(manager, DAY, DAY + 15 * MINUTE);
            AppStart.settle();
            assertEquals("此时间段没有数据", ShadowToast.getTextOfLatestToast());
            place.performClick();
            // Switching to real place and back to history leaves the map without overlays after
            // the empty range.
            history.performClick();
            AppStart.settle();
            assertTrue(map.getOverlays().isEmpty());

            range(manager, DAY, DAY + 60 * MINUTE);
            AppStart.settle();
            // DAY to DAY + 60 minutes holds both first-vehicle points, and the polyline's first
            // point is the later one (DAY + 40, latitude 39.92).
            assertEquals(39.92, ((Polyline) map.getOverlays().get(0)).getPoints().get(0).latitude, 1e-9);
            ((Spinner) manager.findViewById(R.id.my_spiner)).setSelection(1);
            // idleFor moves the main looper's clock by one second, so tasks the spinner selection
            // posts with a delay run before settle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            AppStart.settle();
            assertEquals("LFV2A21K8H3000102", text(manager, R.id.txt_spiner));
            // For the second vehicle the polyline again starts at the later point (DAY + 50,
            // 39.88). The end label shows that point and the start label the earlier one.
            assertEquals(39.88, ((Polyline) map.getOverlays().get(0)).getPoints().get(0).latitude, 1e-9);
            assertEquals("北纬39.88000°, 东经116.31000°", text(manager, R.id.txt_end_poisition));
            assertEquals("北纬39.87000°, 东经116.30000°", text(manager, R.id.txt_start_poisition));

            // A range without points is answered while the lookups for the track shown are pending.
            place.performClick();
            AppStart.settle();
            // DAY + 120 to DAY + 180 minutes holds no point.
            range(manager, DAY + 120 * MINUTE, DAY + 180 * MINUTE);
            long until = System.currentTimeMillis() + 10000;
            // The loop waits up to ten seconds of real time until the main looper has work queued,
            // so that an answer has arrived before history is tapped.
            while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < until) {
                Thread.sleep(20);
            }
            history.performClick();
            AppStart.settle();
            // The end label is empty after the range without points.
            assertEquals("", text(manager, R.id.txt_end_poisition));
        } finally {
            // remove matches by JsonObject equality, so the added points come out of the shared
            // history, and later tests see the original data.
            firstPoints.forEach(first::remove);
            secondPoints.forEach(second::remove);
        }
    }

    /** A tall screen, so that the rows of the tasks finished by other runs fit too. */
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    public void rescueRecordsOpenTheirDetail() throws Exception {
        AppStart.login("rescue01", "123456");
        Activity list = AppStart.launch(new Intent(RuntimeEnvironment.getApplication(), HelpRecordListActivity.class));
        List<String> texts = AppStart.texts(list.findViewById(R.id.list_view));
        // The list must hold the three rescue tasks numbered 8101 to 8103.
        assertTrue(texts.containsAll(Arrays.asList("救援单号：8103", "救援单号：8102", "救援单号：8101")));
        // A task number that is not one of this account's records must not be listed.
        assertFalse(texts.contains("救援单号：8201"));

        // list_view is a container, and its first child is the ListView whose items are
        // RecordListResponse.TasksBean.
        ListView rows = (ListView) ((ViewGroup) list.findViewById(R.id.list_view)).getChildAt(0);
        // The scan starts at position 1 and moves on until it finds the task with id 8101, because
        // tasks finished by other runs can come before it.
        int row = 1;
        while (((RecordListResponse.TasksBean) rows.getItemAtPosition(row)).getId() != 8101) {
            row++;
        }
        // performItemClick is given no view, with the id equal to the position, which is enough
        // for the screen's item listener to open the detail.
        rows.performItemClick(null, row, row);
        Activity detail = AppStart.follow(list);
        assertEquals(HelpRecordDetailActivity.class, detail.getClass());
        String content = text(detail, R.id.txt_content);
        assertTrue(content, content.contains("姓名：陈刚\n电话：13512340001"));
        // The detail text has the contact's name and phone on consecutive lines and ends with the
        // rescue distance in km.
        assertTrue(content, content.endsWith("救援距离：12.345km"));
    }

    @Test
    public void failedRecordListSaysSo() throws Exception {
        AppStart.login("rescue01", "123456");
        StubServer server = StubServer.start();
        String path = "roadside-assistance/ra-rescuer/getTasksByPage";
        // down returns the endpoint it replaced, and the finally block puts it back with on, so
        // later tests get normal answers.
        StubServer.Endpoint records = server.down(path);
        try {
            AppStart.launch(new Intent(RuntimeEnvironment.getApplication(), HelpRecordListActivity.class));
            // Launching the list while its endpoint is down shows the network timeout toast.
            assertEquals("网络超时，请稍后再试", ShadowToast.getTextOfLatestToast());
        } finally {
            server.on(path, records);
        }
    }

    private static JsonObject point(long time, String latitude, String longtitude) {
        JsonObject p = new JsonObject();
        p.addProperty("time", time);
        p.addProperty("latitude", latitude);
        // The key is spelled "longtitude" because the screen's data reads that key; any other
        // spelling would leave the longitude unset.
        p.addProperty("longtitude", longtitude);
        return p;
    }

    /** Opens the time screen from the range label and hands back the range as that screen does. */
    private static void range(Activity manager, long from, long to) {
        // Tapping the range label starts the time screen for a result, which is read from the
        // shadow after settle.
        manager.findViewById(R.id.txt_time_select).performClick();
        AppStart.settle();
        Intent pick = shadowOf(manager).getNextStartedActivityForResult().intent;
        // The range comes back with result code 1 and the extras timeS and timeE as longs in
        // milliseconds.
        shadowOf(manager).receiveResult(pick, 1, new Intent().putExtra("timeS", from).putExtra("timeE", to));
    }

    /** Picks a time in the picker that the button opens, wheel by wheel, and confirms it. */
    private static void pick(AppCompatActivity activity, int button, long millis) {
        activity.findViewById(button).performClick();
        AppStart.settle();
        // The picker is the fragment with tag "911" in the activity's support fragment manager;
        // without it, dialog is null and getView throws.
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("911");
        List<View> views = new ArrayList<>();
        collect(dialog.getView(), views);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        // The wheels are filled in the order year, month, day, hour, minute. Calendar months count
        // from 0, so 1 is added: January becomes 1.
        int[] values = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)};
        int wheel = 0;
        for (View v : views) {
            if (v instanceof NumberPicker) {
                NumberPicker picker = (NumberPicker) v;
                if (wheel == 2) {
                    // Before the day wheel is set, its maximum becomes the month's actual length,
                    // for example 31, so that a day above the wheel's current maximum can still be
                    // set.
                    picker.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
                }
                picker.setValue(values[wheel++]);
            }
        }
        for (View v : views) {
            // Every TextView reading 确定 in the picker is clicked, which confirms the picked time.
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        AppStart.settle();
    }

    private static void collect(View view, List<View> views) {
        // The collection is depth-first with each parent before its children, so the wheels come
        // out in layout order and match the order of values.
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    private static String text(Activity activity, int id) {
        // The cast to TextView fails if the id names a view that is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

/*
 * Drives RoadHelperActivity for the rescuer account under Robolectric. intent() logs in and can
 * add a task for rescuee 5101 to one of the rescuer's groups in the server data. It also gives the
 * device a last GPS fix at SELF and packs the task into the extras the activity reads, and open()
 * launches with those extras. Tests then tap views, move the device with move(), and check
 * location uploads, task state and toasts. The server field is set by each intent() call and used
 * by count, last and task, which read under the server's or the log's lock.
 */
package com.quarero.fawvw_after_sale.business.home.roadhelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarero.fawvw_after_sale.AppStart;
import com.quarero.fawvw_after_sale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that the task rows and their footer all fit above the map. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class RoadHelperTest {

    /** The rescuer's fix, and the owner's last position that the server holds for rescuee 5101. */
    private static final LatLng SELF = new LatLng(39.93, 116.45);
    private static final LatLng OWNER = new LatLng(39.9092, 116.4701);

    /**
     * Paths compared against each recorded request's path.
     */
    private static final String ADD_LOCATIONS = "location/location/addLocations";
    private static final String ARRIVE = "roadside-assistance/ra-rescuer/arrive";

    /**
     * Assigned in intent(), so count, last and task need open or intent to have run first.
     */
    private StubServer server;

    @Test
    public void newTaskStartedArrivedAndFinished() throws Exception {
        Activity screen = open(7001, "newTasks", "newTask", "");
        List<String> rows = AppStart.texts(screen.findViewById(R.id.rv_content));
        // The rows flatten to label, value pairs: index 2 and 3 are the owner-name label and
        // value, and 5 and 6 are the phone and its call button's text.
        assertEquals("车主姓名:", rows.get(2));
        assertEquals("王强", rows.get(3));
        assertEquals("13900001111", rows.get(5));
        assertEquals("拨打", rows.get(6));
        assertEquals("京A7001", rows.get(12));
        // With an empty delay reason, the delay-reason row is left out.
        assertFalse(rows.contains("延迟原因:"));
        click(((ViewGroup) screen.findViewById(R.id.rv_content)).getChildAt(2).findViewById(R.id.btn_call));
        // The call button starts an intent whose data is a tel: URI of the owner's phone.
        assertEquals("tel:13900001111", shadowOf(screen).getNextStartedActivity().getDataString());
        // The phone row's view bound again for another row, as on scrolling, shows no call button.
        RecyclerView list = screen.findViewById(R.id.rv_content);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(2);
        list.getAdapter().bindViewHolder(row, 3);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.btn_call).getVisibility());
        // Binds position 2 back, so the row shows its own data again.
        list.getAdapter().bindViewHolder(row, 2);
        // The first upload after opening carries rescuer id 3001 as aid and the device fix SELF.
        JsonObject sent = last("location/location/addLocations").json();
        assertEquals("3001", sent.get("aid").getAsString());
        assertEquals(SELF.latitude, sent.getAsJsonArray("locations").get(0).getAsJsonObject().get("latitude").getAsDouble(), 1e-9);
        // Shows the owner position the server holds, to five decimals, not the latitude 39.9087
        // packed into the intent.
        assertEquals("车主位置:北纬39.90920°, 东经116.47010°", text(screen, R.id.tv_position));
        // DistanceUtil returns metres, and dividing by 100, rounding and dividing by 10 gives
        // kilometres to one decimal: 2345 m becomes 23.45, rounds to 23, then 2.3 km.
        assertEquals(Math.round(DistanceUtil.getDistance(SELF, OWNER) / 100.0) / 10.0 + "公里", text(screen, R.id.txt_distance));
        assertTrue(text(screen, R.id.txt_remind_time).endsWith("分钟"));
        assertFalse(text(screen, R.id.txt_time_daoda).isEmpty());

        BaiduMap map = ((MapView) screen.findViewById(R.id.map)).getMap();
        // Successive taps of iv_change move the map's centre to the owner, then the rescuer, then
        // the midpoint of the two.
        LatLng[] centres = {OWNER, SELF, new LatLng((SELF.latitude + OWNER.latitude) / 2, (SELF.longitude + OWNER.longitude) / 2)};
        for (LatLng centre : centres) {
            click(screen.findViewById(R.id.iv_change));
            assertEquals(centre.latitude, map.getMapStatus().target.latitude, 1e-9);
            assertEquals(centre.longitude, map.getMapStatus().target.longitude, 1e-9);
        }

        // A fix is sent only when it is more than 20 m from the last one sent.
        int before = count("location/location/addLocations");
        // 0.0001° of latitude is about 11 m, under the threshold, so nothing is sent. 0.001° is
        // about 111 m, so one upload follows.
        move(SELF.latitude + 0.0001, SELF.longitude);
        assertEquals(before, count("location/location/addLocations"));
        move(SELF.latitude + 0.001, SELF.longitude);
        assertEquals(before + 1, count("location/location/addLocations"));

        // Starting the rescue sends startTask with the task id and a rescue message to aid 5101,
        // and turns the toolbar's right text into the arrive action.
        click(screen.findViewById(R.id.btn_rescue));
        AppStart.settle();
        assertEquals("7001", last("roadside-assistance/ra-rescuer/startTask").param("taskid"));
        assertEquals("5101", last("messagecenter/messageCenterInteral/sendRescue").param("aid"));
        TextView right = screen.findViewById(com.gardevo.androidutil.R.id.toolbar_right_tv);
        assertEquals("已到达", right.getText().toString());
        click(right);
        AppStart.settle();
        // task() reads the server's stored data, so this checks that the arrive request changed
        // the saved status.
        assertEquals("ARRIVED", task(7001).get("taskStatus").getAsString());
        assertEquals("结束救援", right.getText().toString());

        // The finish dialog's rescue type and charge choices reach finishTask as handletypeCode
        // "VWJY202" and charge "1", and the screen closes.
        click(right);
        Dialog finish = ShadowDialog.getLatestDialog();
        finish.findViewById(R.id.rb_rescue_type_2).performClick();
        finish.findViewById(R.id.rb_charge_yes).performClick();
        finish.findViewById(R.id.btn_confirm).performClick();
        AppStart.settle();
        StubServer.Request done = last("roadside-assistance/ra-rescuer/finishTask");
        assertEquals("VWJY202", done.param("handletypeCode"));
        assertEquals("1", done.param("charge"));
        assertEquals("完成救援", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void delayNeedsMoreThanTenMinutesAndAReasonThenCancel() throws Exception {
        Activity screen = open(7002, "delayedTasks", "delayedTask", "等待配件");
        assertTrue(AppStart.texts(screen.findViewById(R.id.rv_content)).contains("等待配件"));
        click(screen.findViewById(R.id.btn_delay));
        Dialog delay = ShadowDialog.getLatestDialog();
        // A cleared field counts as 0.
        EditText hour = delay.findViewById(R.id.et_hour);
        hour.setText("");
        click(delay.findViewById(R.id.tv_h_plus));
        assertEquals("1", hour.getText().toString());
        // With the hour cleared again, the delay is 0 h 10 min, which confirm rejects because it
        // is not more than ten minutes.
        hour.setText("");
        ((EditText) delay.findViewById(R.id.et_minute)).setText("10");
        click(delay.findViewById(R.id.btn_confirm));
        assertEquals("延迟救援应大于10分钟，请重新设置延迟时间", ShadowToast.getTextOfLatestToast());
        // Minute plus makes it 11 minutes, which passes the time check and leaves only the missing
        // reason.
        click(delay.findViewById(R.id.tv_m_plus));
        click(delay.findViewById(R.id.btn_confirm));
        assertEquals("请填写延迟救援原因", ShadowToast.getTextOfLatestToast());
        ((EditText) delay.findViewById(R.id.et_delay_reason)).setText("前方事故堵车");
        click(delay.findViewById(R.id.btn_confirm));
        AppStart.settle();
        // delaytime is sent in minutes: 0 h 11 min gives "11".
        assertEquals("11", last("roadside-assistance/ra-rescuer/delayTask").param("delaytime"));
        assertEquals("前方事故堵车", task(7002).get("delayReason").getAsString());
        assertEquals("延迟救援", ShadowToast.getTextOfLatestToast());
        assertFalse(delay.isShowing());

        // Cancelling with a reason sends cancelTask with the task id and finishes the screen.
        click(screen.findViewById(R.id.btn_cancle));
        Dialog cancel = ShadowDialog.getLatestDialog();
        ((EditText) cancel.findViewById(R.id.et_cancel_reason)).setText("车主已自行离开");
        click(cancel.findViewById(R.id.btn_confirm));
        AppStart.settle();
        assertEquals("7002", last("roadside-assistance/ra-rescuer/cancelTask").param("taskid"));
        assertTrue(screen.isFinishing());
    }

    /**
     * The panel opens and closes. With checkActivities(true), a started intent that no activity
     * resolves shows an install toast. With it off, the intents are recorded with each app's
     * package and a route that starts at SELF.
     */
    @Test
    public void navigationOffersBaiduAndGaode() throws Exception {
        Activity screen = open(7003, null, "newTask", "");
        View panel = screen.findViewById(R.id.layout_skip_map);
        click(screen.findViewById(R.id.iv_skip_map));
        assertEquals(View.VISIBLE, panel.getVisibility());
        click(screen.findViewById(R.id.txt_cancle));
        assertEquals(View.INVISIBLE, panel.getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(screen.findViewById(R.id.txt_baidu_map));
        assertEquals("请安装百度地图", ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.txt_gaode_map));
        assertEquals("请安装高德地图", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        click(screen.findViewById(R.id.txt_baidu_map));
        Intent baidu = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", baidu.getPackage());
        // The origin 39.93,116.45 is SELF written as plain decimals.
        assertTrue(baidu.getDataString(), baidu.getDataString().startsWith("bdapp://map/direction?origin=latlng:39.93,116.45"));
        click(screen.findViewById(R.id.txt_gaode_map));
        Intent gaode = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", gaode.getPackage());
        assertTrue(gaode.getDataString(), gaode.getDataString().startsWith("androidamap://navi?"));
    }

    @Test
    public void locationGoesOnAfterAStopEndsWithTheScreenAndFailuresShow() throws Exception {
        ActivityController<RoadHelperActivity> started = Robolectric.buildActivity(RoadHelperActivity.class,
                intent(7004, null, "startedTask", "")).setup();
        AppStart.settle();
        int before = count(ADD_LOCATIONS);
        // Stopping and restarting the screen of a started task keeps its location updates: a far
        // enough move still sends one upload.
        started.pause().stop();
        started.restart().resume();
        move(SELF.latitude + 0.001, SELF.longitude);
        assertEquals(before + 1, count(ADD_LOCATIONS));

        // With both endpoints down, the failed upload shows the server-error toast, and the failed
        // arrive request shows the timeout toast and leaves the toolbar on the arrive action.
        StubServer.Endpoint add = server.down(ADD_LOCATIONS);
        StubServer.Endpoint arrive = server.down(ARRIVE);
        try {
            move(SELF.latitude + 0.002, SELF.longitude);
            assertEquals("抱歉，服务器内部错误，请稍后重试", ShadowToast.getTextOfLatestToast());
            TextView right = started.get().findViewById(com.gardevo.androidutil.R.id.toolbar_right_tv);
            click(right);
            AppStart.settle();
            assertEquals("网络超时，请稍后再试", ShadowToast.getTextOfLatestToast());
            assertEquals("已到达", right.getText().toString());
        } finally {
            server.on(ADD_LOCATIONS, add);
            server.on(ARRIVE, arrive);
        }
        started.pause().stop().destroy();

        // The screen of a task not yet started is closed: its location ends with it.
        ActivityController<RoadHelperActivity> waiting = Robolectric.buildActivity(RoadHelperActivity.class,
                intent(7005, null, "newTask", "")).setup();
        AppStart.settle();
        waiting.pause().stop().destroy();
        before = count(ADD_LOCATIONS);
        move(SELF.latitude + 0.003, SELF.longitude);
        assertEquals(before, count(ADD_LOCATIONS));
    }

    /**
     * Logs the rescuer in, puts a task of rescuee 5101 in the server's group (none: not sent), gives the device a
     * fix and opens the task screen with the task, as the home tab does.
     */
    private Activity open(int id, String group, String type, String delayReason) throws Exception {
        return AppStart.launch(intent(id, group, type, delayReason));
    }

    /** All that {@link #open} does but opening the screen: the intent that opens it. */
    private Intent intent(int id, String group, String type, String delayReason) throws Exception {
        AppStart.login("rescue01", "123456");
        server = StubServer.start();
        // The id also forms the licence plate, so task 7001 shows 京A7001, which the first test
        // finds in the rows.
        JsonObject task = JsonParser.parseString("{\"id\": " + id + ", \"rescuerId\": 3001, \"rescueeId\": 5101,"
                + " \"rescueeName\": \"王强\", \"rescueePhone\": \"13900001111\", \"vehicleModel\": \"迈腾\","
                + " \"vehicleColor\": \"白色\", \"licensePlate\": \"京A" + id + "\", \"location\": \"北京市朝阳区建国路88号\","
                + " \"latitude\": 39.9087, \"longitude\": 116.4734, \"createTime\": 1765951200000,"
                + " \"delayEndTim\": 0, \"delayRemainTimeInSeconds\": 0, \"delayReason\": \"" + delayReason + "\"}")
                .getAsJsonObject();
        if (group != null) {
            // Writes to the shared data under the server's lock, which task() also takes. deepCopy
            // keeps the server's stored task apart from the object packed into the intent.
            synchronized (server) {
                server.dataObject("home").getAsJsonObject("rescueTasks").getAsJsonObject("3001")
                        .getAsJsonArray(group).add(task.deepCopy());
            }
        }
        // The last known fix places the rescuer at SELF before any simulated move.
        shadowOf(locations()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(SELF.latitude, SELF.longitude));
        Bundle bundle = new Bundle();
        // Every task is parcelled as a NewTasksBean under the key "Bundle". rescueType carries the
        // task kind the screen is opened with.
        bundle.putParcelable("Bundle", new Gson().fromJson(task, TasksOfRescueResponse.GroupedTasksBean.NewTasksBean.class));
        bundle.putString("rescueType", type);
        bundle.putBoolean("isShowFooter", true);
        return new Intent(RuntimeEnvironment.getApplication(), RoadHelperActivity.class).putExtras(bundle);
    }

    private static LocationManager locations() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    private static Location fix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Stamps the fix with the current wall and elapsed clocks, so each later fix carries later
        // times.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return fix;
    }

    /** The device moves: a new fix after the client's scan span (3 s), and the requests it leads to. */
    private static void move(double latitude, double longitude) {
        // Advances the main looper 4 s, one second past the span, before the new fix, and settle
        // then runs the requests the fix leads to.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        shadowOf(locations()).simulateLocation(fix(latitude, longitude));
        AppStart.settle();
    }

    private int count(String path) {
        int n = 0;
        // Holds the log's lock for the whole scan, so no request is added while it is iterated.
        synchronized (server.received) {
            for (StubServer.Request r : server.received) {
                n += r.path.equals(path) ? 1 : 0;
            }
        }
        return n;
    }

    private static void click(View view) {
        view.performClick();
        // Runs the main looper's pending work, so whatever the tap posted has run before the test
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last request received on a path. */
    private StubServer.Request last(String path) {
        StubServer.Request found = null;
        synchronized (server.received) {
            for (StubServer.Request r : server.received) {
                found = r.path.equals(path) ? r : found;
            }
        }
        // Returns null when nothing matched, so a following json() or param() call fails the test.
        return found;
    }

    /** The task as the server holds it now, in whatever group. */
    private JsonObject task(int id) {
        synchronized (server) {
            JsonObject grouped = server.dataObject("home").getAsJsonObject("rescueTasks").getAsJsonObject("3001");
            // Searches all four groups, because a state change can move the task from one group to
            // another. Returns null if it is in none.
            for (String group : new String[]{"newTasks", "delayedTasks", "startedTasks", "arriveTasks"}) {
                for (JsonElement e : grouped.getAsJsonArray(group)) {
                    if (e.getAsJsonObject().get("id").getAsInt() == id) {
                        return e.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

/*
 * Drives the app under Robolectric against a local stub server to check its two analytics paths.
 * Tab selections are stored as rows in a SQLite EVENT table and posted to the secure-event upload
 * path. Page, error, event and message records are cached by Statistices in shared preferences and
 * posted to its tracker paths. The helpers read both stores directly (rows() opens the database
 * read-only, stored() reads the preference objects) and poll the server's request log, so each
 * test compares what the device kept with what the server received. waitFor runs AppStart.settle
 * between checks, so background work only advances while a test is waiting.
 */
package com.elranex.audisuper.behavioral.analysis.sdk;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.brivotro.statistices.Statistices;
import com.brivotro.statistices.http.RDHttpClient;
import com.brivotro.statistices.util.AESOperator;
import com.brivotro.statistices.util.RDSPFObjectUtil;
import com.brivotro.statistices.util.SPFUtil;
import com.gardevo.androidutil.other.ApplicationUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarero.fawvw_after_sale.AppStart;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.app.AnalysisUtil;
import com.quarero.fawvw_after_sale.app.StatisticesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The two analytics recorders: behaviour events in SQLite (TimaAnalysis) and their upload, and the page and event
 * statistics (Statistices) uploaded on Wi-Fi at start-up.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * Request path of a TimaAnalysis upload as the stub server logs it; count and login match it
     * exactly, not by prefix.
     */
    private static final String UPLOAD = "tunion-communication/tunionSecureData/addSecureEvent";

    @Test
    public void tabEventsAreStoredWithNetworkAndLocationAndUploadedAtLogin() throws Exception {
        // A fixed GPS fix whose coordinates must come back in the upload as the strings "39.9" and
        // "116.4".
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        // Feeds the fix to the test application's own location manager.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // The login's location service asks the application ApplicationUtil found first: another test's, after one.
        shadowOf((LocationManager) ApplicationUtil.getContext().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(fix);
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected network whose type name is "MOBILE": every stored row's CLIENT_NETWORKS
        // column takes this name, hence the "|MOBILE" suffix expected below.
        shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, "MOBILE"));
        // login() returns only once its own upload was answered and the EVENT table is empty, so
        // the rows checked next come from the two tab selections alone.
        Activity main = login();

        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        // Tab 1 is stored as MenuBar and tab 3 as MyZOE, one row each, in selection order.
        bar.selectTab(1);
        bar.selectTab(3);
        assertEquals(Arrays.asList("MenuBar|MOBILE", "MyZOE|MOBILE"), rows());

        // A second login sends the stored rows; lastUpload reads the newest body the server filed
        // under addSecureEvent.
        login();
        JsonObject upload = lastUpload();
        assertEquals("FAW-VW-Communication", upload.get("appid").getAsString());
        assertEquals("1001", upload.get("userId").getAsString());
        assertEquals("39.9", upload.get("latitude").getAsString());
        assertEquals("116.4", upload.get("longitude").getAsString());
        // Names are collected in list order, so the assertion also checks that the upload keeps
        // insertion order.
        List<String> names = new ArrayList<>();
        for (JsonElement event : upload.getAsJsonArray("dynamicEventList")) {
            names.add(event.getAsJsonObject().get("eventName").getAsString());
        }
        assertEquals(Arrays.asList("MenuBar", "MyZOE"), names);
    }

    @Test
    public void hundredthEventUploadsAndAFailedUploadKeepsTheEvents() throws Exception {
        Activity main = login();
        // The upload goes to a path the server doesn't serve: the answer is a 404.
        String none = "tunion-communication/tunionSecureData/none";
        // Re-initialises TimaAnalysis against the unserved path with 100 as its fourth argument;
        // the loop below expects reaching 100 stored events to start an upload without a login.
        TimaAnalysis.init(app(), "FAW-VW-Communication", "http://aftersale-prod.example.com/" + none, 100, "tima");
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        // Alternating tabs 1 and 3 stores exactly 100 events, no more.
        for (int i = 0; i < 100; i++) {
            bar.selectTab(i % 2 == 0 ? 1 : 3);
        }
        // The wait needs exactly one request at the unserved path, so a second request there would
        // fail it.
        waitFor(() -> count(none) == 1);
        assertEquals(100, lastRequest(none).json().getAsJsonArray("dynamicEventList").size());
        // Settling lets the 404 answer be handled; all 100 rows must still be in the table
        // afterwards, so a failed upload deletes nothing.
        AppStart.settle();
        assertEquals(100, rows().size());

        // The next login posts to the regular path and sends all 100 kept events; login() itself
        // waits until the table is empty.
        login();
        assertEquals(100, lastUpload().getAsJsonArray("dynamicEventList").size());
    }

    @Test
    public void restoredSessionSendsCachedPageRecordsOnWifiOnly() throws Exception {
        // Logging in, then launching the launcher again, restores the session, which is what
        // builds the page recorder; follow returns the activity the launch leads to.
        AppStart.login("staff01", "123456");
        Activity main = AppStart.follow(AppStart.launch(AppStart.launcher()));
        // The page records carry Statistices.ipAddress, which is filled later, so the test waits
        // until it reads the loopback address.
        waitFor(() -> "127.0.0.1".equals(Statistices.ipAddress));
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        // These two tab changes cache page records while the network is not Wi-Fi.
        bar.selectTab(2);
        bar.selectTab(0);

        // Request count before the launch, so only requests from the next launch are inspected.
        int sent = StubServer.start().received.size();
        AppStart.follow(AppStart.launch(AppStart.launcher()));
        // Without Wi-Fi a launch must send nothing under track/tracker/.
        for (StubServer.Request r : received(sent)) {
            assertFalse(r.path, r.path.startsWith("track/tracker/"));
        }

        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = network(ConnectivityManager.TYPE_WIFI, "WIFI");
        // Wi-Fi is set both as the network of its type and as the active network, the same setup
        // under which networkTypeIsThatOfAConnectedInterface expects NetworkType 1.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        sent = StubServer.start().received.size();
        AppStart.follow(AppStart.launch(AppStart.launcher()));
        // told() ends the wait once the start-up listener has logged an answer containing SUCCEED.
        waitFor(() -> told());

        JsonObject page = null;
        // Each appTracker body since the mark is a JSON array of page records; the last record
        // whose appHref is 通讯录 is kept.
        for (StubServer.Request r : received(sent)) {
            if (r.path.equals("track/tracker/appTracker")) {
                for (JsonElement record : JsonParser.parseString(r.body).getAsJsonArray()) {
                    if ("通讯录".equals(record.getAsJsonObject().get("appHref").getAsString())) {
                        page = record.getAsJsonObject();
                    }
                }
            }
        }
        assertTrue("no page record sent", page != null);
        // idApp is the configured app key, deviceIp the address awaited above, and deviceNet the
        // value recorded before the switch to Wi-Fi.
        assertEquals("YOUR_STATISTICES_APP_KEY", page.get("idApp").getAsString());
        assertEquals("127.0.0.1", page.get("deviceIp").getAsString());
        assertEquals("2", page.get("deviceNet").getAsString());
        // The expected userinfo is computed by encrypting, with the same app key, the user fields
        // joined by "|" (three filled, two empty), rather than written out.
        assertEquals(AESOperator.getInstance("YOUR_STATISTICES_APP_KEY").encrypt("1001|staff01|13800000001||"),
                page.get("userinfo").getAsString());
    }

    @Test
    public void eventsAddedWhileAnUploadIsUnderwayStayForTheNextOne() throws Exception {
        Activity main = login();
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        bar.selectTab(1);
        StubServer server = StubServer.start();
        // Uploads counted before the manual one, so the wait below sees this one arrive.
        int uploads = count(UPLOAD);
        // The server files an upload under its own lock: holding it keeps the answer back while a tab is chosen.
        synchronized (server) {
            // The request is logged before the server blocks on its lock, so the count rises while
            // the answer is still pending.
            AnalysisUtil.uploadAnalysis();
            waitFor(() -> count(UPLOAD) > uploads);
            // MyZOE is stored while the upload carrying MenuBar is still unanswered.
            bar.selectTab(3);
        }
        // Leaving the block lets the server answer; only the sent row may be deleted, so the table
        // goes from two rows to one.
        waitFor(() -> rows().size() < 2);
        JsonArray sent = lastUpload().getAsJsonArray("dynamicEventList");
        assertEquals(1, sent.size());
        assertEquals("MenuBar", sent.get(0).getAsJsonObject().get("eventName").getAsString());
        assertEquals(1, rows().size());
        assertTrue(rows().get(0), rows().get(0).startsWith("MyZOE|"));
    }

    @Test
    public void cachedStatisticsLeaveTheDeviceOnlyOnceTheServerHasThem() throws Exception {
        AppStart.login("staff01", "123456");
        AppStart.follow(AppStart.launch(AppStart.launcher()));
        // One record of each kind is cached: an error, an event and a message, next to the app
        // visit recorded by the launch above.
        Statistices.ERRORTRACKER(app(), "OutOfMemoryError", "1.0");
        StatisticesUtil.getInstance().saveEvent(app(), "首页", "打开\"操作手册\"");
        Statistices.MESSAGETRACKER(app(), "m-1", "系统通知", "1");
        List<String> told = new ArrayList<>();
        // The listener keeps the text of each answer to the start-up upload; it must stay empty
        // while uploads fail.
        Statistices.setMessageStartUpListener((messages, answer) -> told.add(String.valueOf(answer)));
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = network(ConnectivityManager.TYPE_WIFI, "WIFI");
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        try {
            // The app's environment here is production: the tracker's production root, moved to a path the server
            // doesn't serve, answers every upload with a 404.
            String root = ReflectionHelpers.getStaticField(Statistices.class, "PROURL");
            // The field is static and outlives this test, so the finally below restores the root
            // even if the wait fails.
            ReflectionHelpers.setStaticField(Statistices.class, "PROURL", root + "none/");
            try {
                int sent = StubServer.start().received.size();
                AppStart.follow(AppStart.launch(AppStart.launcher()));
                // The wait needs exactly four failed tracker requests, matching the four record
                // kinds checked below.
                waitFor(() -> {
                    int failed = 0;
                    for (StubServer.Request r : received(sent)) {
                        failed += r.path.startsWith("none/track/tracker/") ? 1 : 0;
                    }
                    return failed == 4;
                });
            } finally {
                ReflectionHelpers.setStaticField(Statistices.class, "PROURL", root);
            }
            // After the 404 answers each kind must still be cached under its own key.
            AppStart.settle();
            assertTrue(has(stored("error"), "errorType", "OutOfMemoryError"));
            assertTrue(has(stored("event"), "eventName", "打开\"操作手册\""));
            assertTrue(has(stored("message"), "idMessage", "m-1"));
            assertTrue(has(stored("app"), "appIndex", "0", "deviceNet", "2"));
            // A failed upload must not reach the listener.
            assertEquals(new ArrayList<String>(), told);

            // With the real root back, a new launch sends the cache; the wait ends once the
            // listener has an answer and the cached errors and events are gone.
            AppStart.follow(AppStart.launch(AppStart.launcher()));
            waitFor(() -> !told.isEmpty() && stored("error").size() == 0 && stored("event").size() == 0);
            // dataObject("analytics") holds what the server stored per tracker path, so each kind
            // is checked as the server received it.
            JsonObject analytics = StubServer.start().dataObject("analytics");
            assertTrue(has(analytics.getAsJsonArray("appErrorTracker"), "errorType", "OutOfMemoryError"));
            assertTrue(has(analytics.getAsJsonArray("appEventTracker"), "eventName", "打开\"操作手册\""));
            assertTrue(has(analytics.getAsJsonArray("appMessageTracker"), "idMessage", "m-1"));
            assertTrue(has(analytics.getAsJsonArray("appTracker"), "appIndex", "0", "deviceNet", "2"));
            assertEquals(1, told.size());
            assertTrue(told.get(0), told.get(0).contains("SUCCEED"));
            // Sent messages are cleared from the cache as well.
            assertEquals(0, stored("message").size());
            // The visit of this launch, recorded once the cached page records were on their way, stays.
            assertTrue(has(stored("app"), "appIndex", "0", "deviceNet", "1"));
        } finally {
            // The listener is static, so it is cleared for the tests that follow.
            Statistices.setMessageStartUpListener(null);
        }
    }

    @Test
    public void networkTypeIsThatOfAConnectedInterface() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A disconnected mobile network and no active network: NetworkType must give 0.
        NetworkInfo idle = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, idle);
        // Both RDHttpClient classes, the statistics one and the module's own, are held to the same
        // rule.
        assertEquals(0, RDHttpClient.NetworkType(app()));
        assertEquals(0, com.elranex.liveservice.modulex.http.RDHttpClient.NetworkType(app()));

        NetworkInfo wifi = network(ConnectivityManager.TYPE_WIFI, "WIFI");
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        // With a connected active Wi-Fi both give 1.
        assertEquals(1, RDHttpClient.NetworkType(app()));
        assertEquals(1, com.elranex.liveservice.modulex.http.RDHttpClient.NetworkType(app()));
    }

    /** The records that Statistices keeps under the name until they are sent. */
    private static JsonArray stored(String name) {
        // Reads back the object stored under the name and converts it with Gson, so fields can be
        // queried without the record classes; a missing key gives an empty array, so size checks
        // work before anything is cached.
        Object records = RDSPFObjectUtil.getObject(SPFUtil.getSpf(app()), name);
        return records == null ? new JsonArray() : new Gson().toJsonTree(records).getAsJsonArray();
    }

    /** Whether one of the records has all the given names and values (name, value, name, value...). */
    private static boolean has(JsonArray records, String... pairs) {
        for (JsonElement record : records) {
            boolean all = true;
            // Names and values are read in pairs; an odd count throws at pairs[i + 1]. Example:
            // has(records, "appIndex", "0", "deviceNet", "2") is true only for a record with both
            // values.
            for (int i = 0; i < pairs.length; i += 2) {
                JsonElement value = record.getAsJsonObject().get(pairs[i]);
                // A missing field fails that record instead of throwing; getAsString lets a JSON
                // number match its text.
                all &= value != null && pairs[i + 1].equals(value.getAsString());
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    /** Whether the start-up listener was told of an answer to the page records sent. */
    private static boolean told() {
        // Scans the captured log under that tag; any message containing SUCCEED counts.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("911")) {
            if (item.msg.contains("SUCCEED")) {
                return true;
            }
        }
        return false;
    }

    /** Logs in and waits until the upload that the login sends is answered and the table emptied. */
    private static Activity login() throws Exception {
        // The count before login makes the wait demand a new upload rather than an earlier one.
        int uploads = count(UPLOAD);
        Activity main = AppStart.login("staff01", "123456");
        // Both parts matter: the count shows the upload was sent, the empty table that its answer
        // was handled.
        waitFor(() -> count(UPLOAD) > uploads && rows().isEmpty());
        return main;
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 100 rounds of AppStart.settle between checks; the final assertTrue fails the test
        // if the condition still does not hold.
        for (int i = 0; i < 100 && !condition.call(); i++) {
            AppStart.settle();
        }
        assertTrue(condition.call());
    }

    private static int count(String path) throws Exception {
        int n = 0;
        // Counts over the whole log, not only since some mark.
        for (StubServer.Request r : received(0)) {
            if (path.equals(r.path)) {
                n++;
            }
        }
        return n;
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A connected network as a device reports it, with its type's name. */
    private static NetworkInfo network(int type, String name) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
        // The shadow factory takes no type name, so it is set by reflection; the stored rows and
        // page records use it.
        ReflectionHelpers.setField(info, "mTypeName", name);
        return info;
    }

    /** The rows of table EVENT as "EVENT_NAME|CLIENT_NETWORKS". */
    private static List<String> rows() {
        List<String> rows = new ArrayList<>();
        // Opens notes-db read-only on each call and closes it in finally; rows come back in the
        // order the table returns them.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app().getDatabasePath("notes-db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT EVENT_NAME, CLIENT_NETWORKS FROM EVENT", null)) {
            while (c.moveToNext()) {
                rows.add(c.getString(0) + "|" + c.getString(1));
            }
        } finally {
            db.close();
        }
        return rows;
    }

    private static JsonObject lastUpload() throws Exception {
        JsonArray uploads = StubServer.start().dataObject("analytics").getAsJsonArray("addSecureEvent");
        // Throws when nothing has been stored under addSecureEvent, since the index is then -1.
        return uploads.get(uploads.size() - 1).getAsJsonObject();
    }

    private static List<StubServer.Request> received(int from) throws Exception {
        // The server's list is copied before subList, so the view stays fixed while new requests
        // arrive; from must not exceed the current size.
        List<StubServer.Request> all = new ArrayList<>(StubServer.start().received);
        return all.subList(from, all.size());
    }

    private static StubServer.Request lastRequest(String path) throws Exception {
        List<StubServer.Request> all = received(0);
        // Searches from the end so the most recent matching request is returned.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (path.equals(all.get(i).path)) {
                return all.get(i);
            }
        }
        throw new AssertionError("no request to " + path);
    }
}

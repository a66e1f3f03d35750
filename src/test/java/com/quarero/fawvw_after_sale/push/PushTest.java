/*
 * Robolectric tests of push delivery. One test runs a local mosquitto broker for the whole class,
 * logs in to start the app's push service, publishes MQTT messages to the app's topic, and checks
 * notifications, the finish-task dialog and the requests the StubServer receives. Other tests send
 * the push SDK's registration and message broadcasts directly. publishUntil keeps publishing and
 * idling the main looper until a condition read through Robolectric shadows holds. The @After
 * method destroys the services that startPushAfterLogin built.
 */
package com.quarero.fawvw_after_sale.push;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;

import com.quarero.fawvw_after_sale.AppStart;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.business.home.MainActivity;

import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push: MQTT messages from a local mosquitto (the broker's host name is mapped to this machine by the hosts file in
 * surefire's argLine) and the push receiver's broadcasts, as the push SDK would send them.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Action of the app's broadcast for an arrived push message; broadcastSent looks for it.
     */
    private static final String ARRIVED = "com.quarero.fawvw_after_sale.action.PUSH_MESSAGE_ARRIVED";
    /**
     * Finish-task request path; one test swaps its endpoint for a failing one and then reads its
     * parameters.
     */
    private static final String FINISH_TASK = "roadside-assistance/ra-rescuer/finishTask";

    /**
     * Set only when this class launched mosquitto itself, so stopBroker leaves a broker that was
     * already running alone.
     */
    private static Process broker;

    /**
     * Both controllers are set by startPushAfterLogin and stay null in tests that don't call it.
     */
    private ServiceController<MqttService> mqttService;
    private ServiceController<TimaMQTTService> pushService;

    /** Starts mosquitto on 127.0.0.1:1883 (the port the app uses) unless a broker already listens there. */
    @BeforeClass
    public static void startBroker() throws Exception {
        // Skips the launch if a broker already answers on the port.
        if (brokerListens()) {
            return;
        }
        File conf = File.createTempFile("mosquitto", ".conf");
        conf.deleteOnExit();
        // The config has the broker listen only on loopback and accept anonymous clients.
        Files.write(conf.toPath(), "listener 1883 127.0.0.1\nallow_anonymous true\n".getBytes(StandardCharsets.UTF_8));
        // Uses the /usr/sbin binary if it exists, and otherwise looks up mosquitto on the PATH.
        String exe = new File("/usr/sbin/mosquitto").exists() ? "/usr/sbin/mosquitto" : "mosquitto";
        File log = File.createTempFile("mosquitto", ".log");
        log.deleteOnExit();
        // Sends the broker's output and errors to a temp log instead of the test's output.
        broker = new ProcessBuilder(exe, "-c", conf.getPath()).redirectErrorStream(true)
                .redirectOutput(log).start();
        // Waits at most 100 × 50 ms, about 5 s, for the port to open.
        for (int i = 0; i < 100 && !brokerListens(); i++) {
            Thread.sleep(50);
        }
        assertTrue("mosquitto did not start", brokerListens());
    }

    @AfterClass
    public static void stopBroker() throws Exception {
        if (broker != null) {
            broker.destroy();
            broker.waitFor();
            broker = null;
        }
    }

    private static boolean brokerListens() {
        try (Socket socket = new Socket()) {
            // Connecting with a 200 ms timeout counts as listening; any exception counts as not.
            socket.connect(new InetSocketAddress("127.0.0.1", 1883), 200);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @After
    public void stopServices() {
        // Only pushService is checked, because both are set by startPushAfterLogin; the settle
        // lets work posted by destroy run before the next test.
        if (pushService != null) {
            pushService.destroy();
            mqttService.destroy();
            AppStart.settle();
        }
    }

    @Test
    public void mqttMessagesShowNotificationsAndTheFinishTaskDialog() throws Exception {
        // Fixes the device id, which the connection lookup below then uses as the MQTT client id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0e21b7d486");
        startPushAfterLogin("rescue01");

        // A type "2" message becomes a notification titled with the topic, and tapping it opens
        // MainActivity.
        publishUntil("{\"type\":\"2\",\"content\":\"您有一条新的通知\"}", () -> notification("您有一条新的通知") != null);
        Notification notification = notification("您有一条新的通知");
        assertEquals(MqttConst.TOPIC, notification.extras.getString(Notification.EXTRA_TITLE));
        notification.contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // The connection on the broker is this device's own, under the device's id.
        String connection = mqttService.get().getClient("tcp://" + pushService.get().getRealHost() + ":1883",
                "5f3a9c0e21b7d486", RuntimeEnvironment.getApplication().getPackageName(), null);
        assertTrue(mqttService.get().isConnected(connection));
        // A text with a colon, as a time has, comes whole.
        publishUntil("{\"type\":\"2\",\"content\":\"救援车辆预计10:30到达\"}", () -> notification("救援车辆预计10:30到达") != null);

        // In front, a rescue task the user ended opens the finish-task dialog with its checks.
        publishUntil(rescueMessage("PAUSED", 7001), () -> finishDialog() != null);
        Dialog dialog = finishDialog();
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Confirm checks rescue type, then charge, then description, one toast at a time.
        assertEquals("请选择救援类型", ShadowToast.getTextOfLatestToast());
        ((RadioButton) dialog.findViewById(R.id.rb_rescue_type_5)).setChecked(true);
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择是否收费", ShadowToast.getTextOfLatestToast());
        ((RadioButton) dialog.findViewById(R.id.rb_charge_no)).setChecked(true);
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请填写车辆故障原因", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_description)).setText("发动机无法启动");
        // A finish request that fails is told, and the dialog stays for another try.
        StubServer server = StubServer.start();
        // down() returns the real endpoint, which the finally block reinstalls; the loop settles
        // up to 60 times until the failure toast appears.
        StubServer.Endpoint finishTask = server.down(FINISH_TASK);
        try {
            dialog.findViewById(R.id.btn_confirm).performClick();
            for (int i = 0; i < 60 && !"结束救援失败，请重试".equals(ShadowToast.getTextOfLatestToast()); i++) {
                AppStart.settle();
            }
        } finally {
            server.on(FINISH_TASK, finishTask);
        }
        assertEquals("结束救援失败，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Empties the request log so lastRequest below can only find the retry.
        StubServer.start().received.clear();
        dialog.findViewById(R.id.btn_confirm).performClick();
        for (int i = 0; i < 60 && lastRequest(FINISH_TASK) == null; i++) {
            AppStart.settle();
        }
        StubServer.Request finish = lastRequest(FINISH_TASK);
        // The task id comes from the pushed message; rescue type 5 maps to code VWJY205 and its
        // name, and "no charge" is sent as "0".
        assertEquals("7001", finish.param("taskid"));
        assertEquals("VWJY205", finish.param("handletypeCode"));
        assertEquals("其他故障", finish.param("handletype"));
        assertEquals("0", finish.param("charge"));
        assertEquals("发动机无法启动", finish.param("description"));
        dialog.findViewById(R.id.btn_cancle).performClick();

        // In the background it is a notification, as is any other rescue message.
        Context app = RuntimeEnvironment.getApplication();
        // With the launcher as the only running task, the app looks like it is in the background,
        // so a PAUSED task gives a notification and no dialog.
        ActivityManager.RunningTaskInfo other = new ActivityManager.RunningTaskInfo();
        other.topActivity = new ComponentName("com.android.launcher", "com.android.launcher.Launcher");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(other));
        publishUntil(rescueMessage("PAUSED", 7002), () -> notification("用户已结束救援") != null);
        assertNull(finishDialog());
        publishUntil(rescueMessage("STARTED", 7002), () -> notification("点击查看") != null);
    }

    @Test
    public void registrationIdGoesWithThePushBind() throws Exception {
        StubServer.start();
        // The registration id arrives before login, and the later bind must still carry it as
        // thirdUserId.
        Intent registration = new Intent("cn.jpush.android.intent.REGISTRATION")
                .putExtra("cn.jpush.android.REGISTRATION_ID", "reg-8080");
        RuntimeEnvironment.getApplication().sendBroadcast(registration);
        AppStart.settle();

        AppStart.login("staff01", "123456");

        assertEquals("reg-8080", lastRequest("commonpush/pushServer/bind").param("thirdUserId"));
    }

    @Test
    public void pushedMessageMakesTheHomeTabFetchMessagesUnlessPaused() throws Exception {
        AppStart.login("staff01", "123456");
        Application app = RuntimeEnvironment.getApplication();
        String messages = "msgcenter/messageService/getMessageListByPage";

        // A PAUSED rescue extra sends no arrived broadcast.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.EXTRA", "{\"messageParamMap\":\"{\\\"type\\\":\\\"PAUSED\\\",\\\"taskId\\\":7003}\"}"));
        AppStart.settle();
        assertFalse(broadcastSent(ARRIVED));

        // A NEW message sends the broadcast, and within up to 80 settles the home tab must fetch
        // the message list again.
        int before = count(messages);
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.MESSAGE", "新消息")
                .putExtra("cn.jpush.android.EXTRA", "{\"messageParamMap\":\"{\\\"type\\\":\\\"NEW\\\"}\"}"));
        AppStart.settle();
        assertTrue(broadcastSent(ARRIVED));
        for (int i = 0; i < 80 && count(messages) == before; i++) {
            AppStart.settle();
        }
        assertTrue(count(messages) > before);
    }

    /**
     * Logs in (which starts the push service) and does the host's part of starting it and of binding paho's
     * MqttService, which Robolectric doesn't do by itself.
     */
    private void startPushAfterLogin(String account) throws Exception {
        AppStart.login(account, "123456");
        Application app = RuntimeEnvironment.getApplication();
        // Creates paho's MqttService and registers its binder, so the push service's bindService
        // gets it.
        mqttService = Robolectric.buildService(MqttService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                mqttService.get().onBind(new Intent()));
        Intent start;
        // Skips the other started services until it reaches TimaMQTTService; start is null if none
        // was started.
        while ((start = shadowOf(app).getNextStartedService()) != null
                && !TimaMQTTService.class.getName().equals(start.getComponent().getClassName())) {
            continue;
        }
        assertNotNull("the login started no push service", start);
        // Builds the push service from the login's start intent, then runs create and
        // onStartCommand with flags 0 and start id 1.
        pushService = Robolectric.buildService(TimaMQTTService.class, start).create().startCommand(0, 1);
    }

    /** Publishes to the app's topic until the app shows it has the message (it may not have subscribed yet). */
    private static void publishUntil(String payload, Callable<Boolean> arrived) throws Exception {
        // A separate client with a random id and in-memory persistence plays the sender.
        MqttClient publisher = new MqttClient("tcp://127.0.0.1:1883", MqttClient.generateClientId(), new MemoryPersistence());
        publisher.connect();
        try {
            for (int i = 0; i < 40 && !arrived.call(); i++) {
                // QoS 0 and not retained, so a message sent before the app subscribes is lost;
                // hence up to 40 sends, each followed by up to 10 idle-and-50-ms waits, about 20 s
                // in all.
                publisher.publish(MqttConst.TOPIC, payload.getBytes(StandardCharsets.UTF_8), 0, false);
                for (int j = 0; j < 10 && !arrived.call(); j++) {
                    shadowOf(android.os.Looper.getMainLooper()).idle();
                    Thread.sleep(50);
                }
            }
        } finally {
            publisher.disconnect();
            publisher.close();
        }
        assertTrue("message not shown: " + payload, arrived.call());
    }

    private static String rescueMessage(String type, int taskId) {
        // Three levels of JSON strings: the payload's content holds messageParamMap, which holds
        // this map; for PAUSED and 7001 the innermost parse gives {"type":"PAUSED","taskId":7001}.
        String paramMap = "{\\\\\\\"type\\\\\\\":\\\\\\\"" + type + "\\\\\\\",\\\\\\\"taskId\\\\\\\":" + taskId + "}";
        return "{\"type\":\"1\",\"content\":\"{\\\"messageParamMap\\\":\\\"" + paramMap + "\\\"}\"}";
    }

    /** The finish-task dialog that the push service shows over whatever is in front. */
    private static Dialog finishDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The dialog is recognized by being shown with the system-alert window type.
            if (dialog.isShowing() && dialog.getWindow().getAttributes().type == WindowManager.LayoutParams.TYPE_SYSTEM_ALERT) {
                return dialog;
            }
        }
        return null;
    }

    private static Notification notification(String text) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // String.valueOf turns a missing text into "null", so a notification without text
            // simply doesn't match.
            if (text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                return n;
            }
        }
        return null;
    }

    private static boolean broadcastSent(String action) {
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    private static StubServer.Request lastRequest(String path) throws Exception {
        // Scans a copy of received from the end, so the newest matching request wins; returns null
        // if there is none.
        List<StubServer.Request> received = new ArrayList<>(StubServer.start().received);
        for (int i = received.size() - 1; i >= 0; i--) {
            if (path.equals(received.get(i).path)) {
                return received.get(i);
            }
        }
        return null;
    }

    private static int count(String path) throws Exception {
        int n = 0;
        // Counts over a copy, so requests arriving during the count don't disturb the loop.
        for (StubServer.Request r : new ArrayList<>(StubServer.start().received)) {
            if (path.equals(r.path)) {
                n++;
            }
        }
        return n;
    }
}

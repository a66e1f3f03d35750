package com.quarero.fawvw_after_sale;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quarero.fawvw_after_sale.business.login.LoginActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.eclipse.paho.android.service.MqttService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: what a phone does when the app is opened, with Robolectric as the host. Starts the server
 * replacement, boots the application and the launcher activity (or the one named by -Dactivity), follows the
 * screens it opens, prints the texts on the screen and writes a PNG of it under target/.
 * README: mvn -B test -Dtest=AppStart [-Dactivity=com.qm.dms.DMSMainActivity]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer.start();
        String name = System.getProperty("activity", "");
        Activity activity = follow(launch(name.isEmpty() ? launcher()
                : new Intent().setClassName(RuntimeEnvironment.getApplication(), name)));
        System.out.println("== " + activity.getClass().getName());
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println(text);
        }
        File png = new File("target/start-" + activity.getClass().getSimpleName() + ".png");
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot " + png.getAbsolutePath());
    }

    /** The app's own launcher activity (the manifest's launchers in other packages are the modules' demos). */
    public static Intent launcher() {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(main, 0)) {
            if (info.activityInfo.name.startsWith(app.getPackageName())) {
                return new Intent(main).setClassName(app, info.activityInfo.name);
            }
        }
        throw new IllegalStateException("no launcher");
    }

    /** Creates, starts and resumes the activity of the intent, as the system does. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        enableClicks();
        bindMqttService();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * The host's part of binding paho's MqttService, which Robolectric doesn't do by itself, once per test (each
     * test has an application of its own). A push client still reconnecting from an earlier test (the app gives
     * every client the device's id) may bind while the new service is created: it gets the earlier service's binder
     * rather than none.
     */
    private static Application boundApplication;
    private static IBinder mqttBinder;

    private static void bindMqttService() {
        Application app = RuntimeEnvironment.getApplication();
        if (app == boundApplication) {
            return;
        }
        boundApplication = app;
        ComponentName service = new ComponentName(app, MqttService.class);
        if (mqttBinder != null) {
            shadowOf(app).setComponentNameAndServiceForBindService(service, mqttBinder);
        }
        mqttBinder = Robolectric.setupService(MqttService.class).onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindService(service, mqttBinder);
    }

    /**
     * ButterKnife ignores clicks until the main looper runs the task that a click posts; a test that ends before
     * that would leave every later test's first click ignored, as the looper is reset between tests.
     */
    private static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Follows the screens that each activity opens, until one opens none. */
    public static Activity follow(Activity activity) throws ClassNotFoundException {
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null) {
            activity = launch(next);
        }
        return activity;
    }

    /** Logs in through the login screen, as a user does, and returns the screen that opens (MainActivity). */
    public static Activity login(String account, String password) throws Exception {
        StubServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE, Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity login = launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), LoginActivity.class.getName()));
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        settle();
        return follow(login);
    }

    /** Lets the network answers and the main looper's work come in. */
    public static void settle() {
        bindMqttService();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts shown on the screen, an EditText's hint where it is empty. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                text = "[" + ((EditText) view).getHint() + "]";
            }
            if (text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}

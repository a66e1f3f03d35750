/*
 * Robolectric tests of the login screen, the launcher's routing, the version check and the
 * password reset, run against a StubServer. They check the activity each step leads to, toasts,
 * dialogs, the session files written to the files dir, and the order of requests the server
 * received. AppStart launches, logs in, settles background work and follows to the next started
 * activity. The local helpers type into fields, tap views while idling the main looper, and read
 * paths out of the server's received list. Tests that swap an endpoint or edit the server's data
 * put it back in a finally block, so later tests get the usual answers.
 */
package com.quarero.fawvw_after_sale.business.login;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quarero.fawvw_after_sale.AppStart;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.app.LoginInfoManager;
import com.quarero.fawvw_after_sale.business.forget_pwd.ForgetPwdActivity;
import com.quarero.fawvw_after_sale.business.home.MainActivity;
import com.gardevo.androidutil.user.UserInfoShare;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.AccountEndpoints;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Login request path; the saved-session test checks where it falls in the request order.
     */
    private static final String LOGIN = "faw-communication-user/user/loginByUserNameWithPermissionLevel";
    /**
     * Version-check path; one test checks its place in the launch order and another replaces its
     * handler.
     */
    private static final String CHECK_VERSION = "appserver/app/checkVersion";

    @Test
    public void loginOpensMainScreen() throws Exception {
        // AppStart.login returns the activity the login ends on; for the staff account that must
        // be the main screen, with the session's aid and department filled from the response.
        Activity main = AppStart.login("staff01", "123456");
        assertEquals(MainActivity.class, main.getClass());
        assertEquals(1001L, LoginInfoManager.getInstance().getAid());
        assertEquals("service", UserInfoShare.getUserInfoShare().getDepartment());
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        // Both serialized responses must be in the files dir; the saved-session and invalid-token
        // tests read these same file names back.
        assertTrue(new File(dir, "LoginResponse").exists() && new File(dir, "UserInfoResponse").exists());
        // The push bind carries the user id as a string, the same 1001 as the aid above.
        assertEquals("1001", last("commonpush/pushServer/bind").param("ownUserId"));
    }

    @Test
    public void loginChecksFieldsAndShowsServerError() throws Exception {
        Activity login = loginScreen();
        // The empty-field checks toast at once, so no settle is needed before reading the toast;
        // the empty account is checked first.
        type(login, R.id.et_account, "");
        type(login, R.id.et_pwd, "123456");
        click(login.findViewById(R.id.btn_login));
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_account, "staff01");
        type(login, R.id.et_pwd, "");
        click(login.findViewById(R.id.btn_login));
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_pwd, "654321");
        click(login.findViewById(R.id.btn_login));
        // Only the wrong-password case waits on the server's answer, so it alone settles before
        // the toast is read.
        AppStart.settle();
        assertEquals("密码不正确", ShadowToast.getTextOfLatestToast());
        // After a rejected login the user is still on the same login activity.
        assertEquals(login, AppStart.follow(login));
    }

    @Test
    public void savedSessionLogsInAgainOnLaunch() throws Exception {
        // The first login leaves the session files behind; clearing the in-memory token makes the
        // launch log in again from what was saved.
        AppStart.login("staff01", "123456");
        LoginInfoManager.getInstance().setToken(null);
        // Requests before this index belong to the first login; paths(from) keeps only those made
        // by the launch.
        int from = server().received.size();
        Activity opened = AppStart.follow(AppStart.launch(AppStart.launcher()));
        assertEquals(MainActivity.class, opened.getClass());
        List<String> paths = paths(from);
        // The launch order is: fetch the message list, then check the version, then log in, then
        // bind push; the first check also requires the message fetch to have happened.
        int check = paths.indexOf("msgcenter/messageService/getMessageListByPage");
        assertTrue(check >= 0 && check < paths.indexOf(CHECK_VERSION));
        assertTrue(paths.indexOf(CHECK_VERSION) < paths.indexOf(LOGIN));
        assertTrue(paths.indexOf(LOGIN) < paths.indexOf("commonpush/pushServer/bind"));
        assertEquals(1001L, LoginInfoManager.getInstance().getAid());
    }

    @Test
    public void launchWithoutSessionOrWithInvalidTokenOpensLogin() throws Exception {
        // Robolectric starts each test with an empty files dir, so with no session saved the
        // launcher leads to LoginActivity.
        server();
        assertEquals(LoginActivity.class, AppStart.follow(AppStart.launch(AppStart.launcher())).getClass());

        Activity main = AppStart.login("staff01", "123456");
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "LoginResponse");
        LoginResponse saved;
        // Reads the LoginResponse that the login just saved, so the file can be written back with
        // one field changed.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            saved = (LoginResponse) in.readObject();
        }
        Field token = LoginResponse.class.getDeclaredField("token");
        // setAccessible lets the test write the token field whatever its access modifier.
        token.setAccessible(true);
        token.set(saved, "expired-token");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(saved);
        }
        // A launch with the stale token is expected to show a dialog whose relogin button the next
        // line taps.
        Activity fake = AppStart.launch(AppStart.launcher());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_relogin));
        // Relogin finishes both the earlier main screen and the launched activity, and then leads
        // to login.
        assertTrue(main.isFinishing() && fake.isFinishing());
        assertEquals(LoginActivity.class, AppStart.follow(fake).getClass());
    }

    @Test
    public void newerVersionOffersUpdate() throws Exception {
        // Edits the server's version data in place so the check reports version 9.0.0.
        JsonObject version = server().dataObject("app").getAsJsonObject("version");
        // The deep copy keeps the original values for the finally block, because the next lines
        // change `version` itself.
        JsonObject saved = version.deepCopy();
        version.addProperty("version", "9.0.0");
        try {
            Activity login = loginScreen();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("修复已知问题", shadowOf(dialog).getMessage().toString());
            // The positive button must open the version's url in an ACTION_VIEW intent, which is
            // read back from the started activities.
            click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            Intent download = shadowOf(login).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals(version.get("url").getAsString(), download.getDataString());

            login = loginScreen();
            // Declining an update that isn't forced leaves the login screen usable.
            click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
            assertEquals(MainActivity.class, logIn(login, "staff01", "123456").getClass());

            // With isForceUpdate set the dialog can't be cancelled, and its negative button
            // finishes the login screen.
            version.addProperty("isForceUpdate", true);
            login = loginScreen();
            dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertFalse(shadowOf(dialog).isCancelable());
            click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
            assertTrue(login.isFinishing());
        } finally {
            // Puts back only the two keys this test changed.
            version.add("version", saved.get("version"));
            version.add("isForceUpdate", saved.get("isForceUpdate"));
        }
    }

    @Test
    public void failedVersionCheckStillLetsUserLogIn() throws Exception {
        StubServer server = server();
        try {
            // A business failure from the check shows the update-failed toast, but login still
            // works.
            server.on(CHECK_VERSION, r -> StubServer.fail("APP.0006", "版本服务不可用"));
            Activity login = loginScreen();
            assertEquals("检查更新失败", ShadowToast.getTextOfLatestToast());
            assertEquals(MainActivity.class, logIn(login, "staff01", "123456").getClass());

            // A handler that throws yields the app's generic server-error toast instead.
            server.on(CHECK_VERSION, r -> {
                throw new IllegalStateException("down");
            });
            loginScreen();
            assertEquals("抱歉，服务器内部错误，请稍后重试", ShadowToast.getTextOfLatestToast());
        } finally {
            // Installs a handler that answers ok with the data's version object, so later tests
            // get a normal check.
            server.on(CHECK_VERSION, r -> {
                JsonObject answer = StubServer.ok();
                answer.add("version", server.dataObject("app").get("version"));
                return answer;
            });
        }
    }

    @Test
    public void forgottenPasswordIsResetByMobileCode() throws Exception {
        Activity login = loginScreen();
        click(login.findViewById(R.id.txt_forget_pwd));
        Activity forget = AppStart.follow(login);
        assertEquals(ForgetPwdActivity.class, forget.getClass());
        type(forget, R.id.et_account, "pwd02");
        // "1380000" is only seven digits, so the phone check rejects it with a toast before any
        // code is asked for.
        type(forget, R.id.et_phone, "1380000");
        click(forget.findViewById(R.id.txt_pwd));
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());

        type(forget, R.id.et_phone, "13800000003");
        click(forget.findViewById(R.id.txt_pwd));
        AppStart.settle();
        assertEquals("验证码已发出", ShadowToast.getTextOfLatestToast());
        // Moves the main looper's clock on by one second so the countdown's first tick runs and
        // the code button shows the 60-second wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(AppStart.texts(forget.getWindow().getDecorView()).contains("60s后再获取"));

        // The stub keeps the code it issued for each phone number, so the test types the one sent
        // to 13800000003.
        type(forget, R.id.et_code, AccountEndpoints.CODES.get("13800000003"));
        type(forget, R.id.et_pwd, "654321");
        // A confirmation that differs from the new password is rejected before any request is
        // made.
        type(forget, R.id.et_pwd2, "654322");
        click(forget.findViewById(R.id.btn_sure));
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_pwd2, "654321");
        click(forget.findViewById(R.id.btn_sure));
        AppStart.settle();
        assertEquals("更改密码成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(forget.isFinishing());
        // The reset must really change the stored password: the new one logs in.
        assertEquals(MainActivity.class, AppStart.login("pwd02", "654321").getClass());
    }

    @Test
    public void failedCodeOrResetRequestIsToldAndTheCodeCanBeAskedAgain() throws Exception {
        StubServer server = server();
        String code = "faw-communication-user/user/requestResetPasswordByMobile";
        String reset = "faw-communication-user/user/resetUserPasswordByMobile";
        // down() replaces each endpoint with a failing one and returns the previous one, which the
        // finally block reinstalls.
        StubServer.Endpoint codes = server.down(code);
        StubServer.Endpoint resets = server.down(reset);
        try {
            Activity forget = AppStart.launch(new Intent(RuntimeEnvironment.getApplication(), ForgetPwdActivity.class));
            type(forget, R.id.et_account, "pwd02");
            type(forget, R.id.et_phone, "13800000003");
            click(forget.findViewById(R.id.txt_pwd));
            AppStart.settle();
            assertEquals("获取验证码失败，请重试", ShadowToast.getTextOfLatestToast());
            // After a failed code request the button is clickable again, so the user can ask for
            // another code.
            assertTrue(forget.findViewById(R.id.txt_pwd).isClickable());

            type(forget, R.id.et_code, "123456");
            type(forget, R.id.et_pwd, "654321");
            type(forget, R.id.et_pwd2, "654321");
            click(forget.findViewById(R.id.btn_sure));
            AppStart.settle();
            assertEquals("更改密码失败，请重试", ShadowToast.getTextOfLatestToast());
            // A failed reset toasts and keeps the screen open for another try.
            assertFalse(forget.isFinishing());
        } finally {
            server.on(code, codes);
            server.on(reset, resets);
        }
    }

    private static StubServer server() throws Exception {
        // Every helper and test reaches the stub server through this call, and tests call it
        // before launching anything.
        return StubServer.start();
    }

    /** The login screen as the app opens it, with the permissions it asks for granted. */
    private static Activity loginScreen() throws Exception {
        server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE, Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Opens LoginActivity directly rather than through the launcher.
        return AppStart.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /**
     * Unlike AppStart.login, this fills in a login screen the test already holds, so any dialogs
     * the test handled stay as they were.
     */
    private static Activity logIn(Activity login, String account, String password) throws Exception {
        type(login, R.id.et_account, account);
        type(login, R.id.et_pwd, password);
        click(login.findViewById(R.id.btn_login));
        AppStart.settle();
        return AppStart.follow(login);
    }

    /** Taps a view and lets the main looper run what the tap posted (dialog buttons, ButterKnife's debounce). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static List<String> paths(int from) throws Exception {
        List<String> paths = new ArrayList<>();
        // Works on a copy of received, so requests arriving during the loop don't change the list
        // being sliced.
        List<StubServer.Request> all = new ArrayList<>(server().received);
        for (StubServer.Request r : all.subList(from, all.size())) {
            paths.add(r.path);
        }
        return paths;
    }

    /**
     * Scans from the end to return the newest request for the path, or null if there is none.
     */
    private static StubServer.Request last(String path) throws Exception {
        List<StubServer.Request> all = new ArrayList<>(server().received);
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.equals(path)) {
                return all.get(i);
            }
        }
        return null;
    }
}

/*
 * Robolectric tests of the "my" tab in the main screen. They cover the profile lines each account
 * type shows, logout, editing contact data, and changing the password. Each test logs in with
 * AppStart.login, finds MyFragment's view with myTab, taps with click, and reads what is shown
 * through AppStart.texts, toasts, finishing activities, the StubServer's received requests and its
 * stored user data.
 */
package com.quarero.fawvw_after_sale.business.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.quarero.fawvw_after_sale.AppStart;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.business.home.MainActivity;
import com.quarero.fawvw_after_sale.business.login.LoginActivity;
import com.quarero.fawvw_after_sale.business.my.modifydata.ModifyDataActivity;
import com.quarero.fawvw_after_sale.business.my.modifypwd.ModifyPwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @Test
    public void profileShowsWhatTheAccountTypeHas() throws Exception {
        // The staff profile has landline, mobile, duty, post, department and version lines but no
        // change-password entry.
        List<String> staff = AppStart.texts(myTab(AppStart.login("staff01", "123456")));
        assertTrue(staff.containsAll(Arrays.asList("王明", "座机号：010-88880001", "手机号：13800000001", "职责：服务管理",
                "岗位", "服务经理", "部门", "售后服务部", "版本号1.0.0")));
        assertFalse(staff.contains("修改密码"));

        List<String> dealer = AppStart.texts(myTab(AppStart.login("dealer01", "123456")));
        // A dealer gets a contact-phone line, the dealer name and change-password, but not the
        // staff-style mobile line.
        assertTrue(dealer.containsAll(Arrays.asList("赵强", "联系电话：13900000001", "经销商名称", "北京一汽经销店", "修改密码")));
        assertFalse(dealer.contains("手机号：13900000001"));

        List<String> rescue = AppStart.texts(myTab(AppStart.login("rescue01", "123456")));
        // A rescuer shows the login account and the rescuer role along with change-password.
        assertTrue(rescue.containsAll(Arrays.asList("救援孙师傅", "登录账号", "rescue01", "救援人员", "联系电话：13700000001", "修改密码")));
    }

    @Test
    public void logoutDeletesSessionAndOpensLoginThatWaits() throws Exception {
        Activity main = AppStart.login("staff01", "123456");
        StubServer server = StubServer.start();
        // Requests before this index came from the login, so only the logout's own requests are
        // checked below.
        int from = server.received.size();
        click(myTab(main).findViewById(R.id.btn_quit));
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        // Logout deletes both saved session files.
        assertFalse(new File(dir, "LoginResponse").exists() || new File(dir, "UserInfoResponse").exists());
        assertTrue(main.isFinishing());
        Activity login = AppStart.follow(main);
        assertEquals(LoginActivity.class, login.getClass());
        List<String> paths = paths(server, from);
        // Logout reports a secure event, and the login screen it opens sends no login request on
        // its own.
        assertTrue(paths.contains("tunion-communication/tunionSecureData/addSecureEvent"));
        assertFalse(paths.contains("faw-communication-user/user/loginByUserNameWithPermissionLevel"));
    }

    @Test
    public void contactDataIsEditedOnTheServerAndShown() throws Exception {
        FragmentActivity main = (FragmentActivity) AppStart.login("edit01", "123456");
        click(myTab(main).findViewById(R.id.tv_contract));
        // The edit screen is launched from the started intent, and that same request is later used
        // to hand its result back to main.
        Intent request = shadowOf(main).getNextStartedActivity();
        Activity edit = AppStart.launch(request);
        assertEquals(ModifyDataActivity.class, edit.getClass());
        View done = edit.findViewById(R.id.toolbar_right_tv);
        click(done);
        // With the fields left empty, the done button is refused with a toast asking for complete
        // information.
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());

        RecyclerView rows = edit.findViewById(R.id.rv_content);
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_value)).setText("13900000022");
        click(done);
        AppStart.settle();
        assertEquals("修改信息成功", ShadowToast.getTextOfLatestToast());
        ShadowActivity shadowEdit = shadowOf(edit);
        assertTrue(edit.isFinishing());
        // The edit screen's result code and intent are handed to main with receiveResult, so the
        // tab reloads and shows the new number.
        shadowOf(main).receiveResult(request, shadowEdit.getResultCode(), shadowEdit.getResultIntent());
        assertTrue(AppStart.texts(myTab(main)).contains("联系电话：13900000022"));
        // Checks the stub's stored user data; only the edit01 entry is asserted.
        for (JsonElement user : StubServer.start().data.get("users").getAsJsonArray()) {
            if (user.getAsJsonObject().get("userName").getAsString().equals("edit01")) {
                assertEquals("13900000022", user.getAsJsonObject().getAsJsonObject("data").get("mobile").getAsString());
            }
        }

        // Staff may leave rows as they are: those keep their values.
        main = (FragmentActivity) AppStart.login("sale01", "123456");
        click(myTab(main).findViewById(R.id.tv_contract));
        request = shadowOf(main).getNextStartedActivity();
        edit = AppStart.launch(request);
        rows = edit.findViewById(R.id.rv_content);
        ((EditText) rows.getChildAt(2).findViewById(R.id.et_value)).setText("销售支持");
        click(edit.findViewById(R.id.toolbar_right_tv));
        AppStart.settle();
        assertEquals("修改信息成功", ShadowToast.getTextOfLatestToast());
        shadowEdit = shadowOf(edit);
        shadowOf(main).receiveResult(request, shadowEdit.getResultCode(), shadowEdit.getResultIntent());
        assertTrue(AppStart.texts(myTab(main)).containsAll(Arrays.asList("座机号：010-88880002", "手机号：13800000002", "职责：销售支持")));
    }

    @Test
    public void passwordIsChangedAndTheNewOneLogsIn() throws Exception {
        Activity main = AppStart.login("pwd01", "123456");
        click(myTab(main).findViewById(R.id.tv_modify_pwd));
        Activity modify = AppStart.follow(main);
        assertEquals(ModifyPwdActivity.class, modify.getClass());
        // "abcdef1" has seven characters and fits the 6–12 rule, so the length toast here comes
        // from the three-character old password.
        submit(modify, "123", "abcdef1", "abcdef1");
        assertEquals("密码的格式为6-12位", ShadowToast.getTextOfLatestToast());
        submit(modify, "123456", "abcdef1", "abcdef2");
        assertEquals("两次输入的新密码不一致，请检查后重新输入", ShadowToast.getTextOfLatestToast());
        // Passes both local checks but has the wrong old password, so the server's rejection is
        // what gets shown.
        submit(modify, "1234567", "abcdef1", "abcdef1");
        assertEquals("密码不正确", ShadowToast.getTextOfLatestToast());
        submit(modify, "123456", "abcdef1", "abcdef1");
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(modify.isFinishing());
        // The change must reach the server's store: the new password logs in.
        assertEquals(MainActivity.class, AppStart.login("pwd01", "abcdef1").getClass());
    }

    /** The "my" tab's view in the main screen. */
    private static View myTab(Activity main) {
        // Searches the support fragment manager's fragments and fails the test if no MyFragment is
        // attached.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no my tab");
    }

    /**
     * Fills all three fields, taps the button and settles, so the toast read next is the answer to
     * this try.
     */
    private static void submit(Activity modify, String old, String pwd, String confirm) {
        ((EditText) modify.findViewById(R.id.et_old_pwd)).setText(old);
        ((EditText) modify.findViewById(R.id.et_new_pwd)).setText(pwd);
        ((EditText) modify.findViewById(R.id.et_confirm_pwd)).setText(confirm);
        click(modify.findViewById(R.id.btn_modify));
        AppStart.settle();
    }

    /** Taps a view and lets the main looper run what the tap posted (ButterKnife's debounce). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> paths(StubServer server, int from) {
        List<String> paths = new ArrayList<>();
        // Works on a copy of received, so requests arriving during the loop don't change the list
        // being sliced.
        List<StubServer.Request> all = new ArrayList<>(server.received);
        for (StubServer.Request r : all.subList(from, all.size())) {
            paths.add(r.path);
        }
        return paths;
    }
}

/*
 * Boots the app from its own launcher activity with no session and checks that, once every screen
 * it opens has been followed, the login screen with its account field, password field and login
 * button is the one left.
 */
package com.quarero.fawvw_after_sale;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import com.quarero.fawvw_after_sale.business.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherWithoutSessionShowsLogin() throws Exception {
        StubServer.start();
        // follow launches each activity the previous one started, so the assertion holds whatever
        // screens open between the launcher and the login screen.
        Activity activity = AppStart.follow(AppStart.launch(AppStart.launcher()));

        assertEquals(LoginActivity.class, activity.getClass());
        assertTrue(activity.findViewById(R.id.et_account) instanceof EditText);
        assertTrue(activity.findViewById(R.id.et_pwd) instanceof EditText);
        assertTrue(activity.findViewById(R.id.btn_login) instanceof Button);
    }
}

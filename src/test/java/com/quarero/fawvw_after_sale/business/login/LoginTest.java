package com.quarero.fawvw_after_sale.business.login;

import android.app.Activity;

import com.quarero.fawvw_after_sale.AppStart;
import com.quarero.fawvw_after_sale.app.LoginInfoManager;
import com.quarero.fawvw_after_sale.business.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void loginOpensMainScreen() throws Exception {
        Activity main = AppStart.login("staff01", "123456");
        assertEquals(MainActivity.class, main.getClass());
        assertEquals(1001L, LoginInfoManager.getInstance().getAid());
    }
}

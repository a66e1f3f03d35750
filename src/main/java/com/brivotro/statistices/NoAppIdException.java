/*
 * Checked exception whose printStackTrace only logs a fixed error line to logcat.
 */
package com.brivotro.statistices;

import android.util.Log;

public class NoAppIdException extends Exception
{
    
    @Override
    public void printStackTrace()
    {
        Log.e("NoAppIdException","appid异常");
    }
    
}

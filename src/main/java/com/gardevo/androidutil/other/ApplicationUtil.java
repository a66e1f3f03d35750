/*
 * Obtains the running Application through reflection on the framework's ActivityThread, once, when
 * the class is first initialized, and hands it out afterwards as a Context. The static block gets
 * the current ActivityThread from getAcitivityThread and then calls that object's getApplication
 * method.
 */
package com.gardevo.androidutil.other;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 非侵入获取Application上下文
 * 使用完全的反射
 */
public class ApplicationUtil {

    private static Application mApplication;
    static {
        try
        {
            Object acitivityThread = getAcitivityThread();
            Method getApplication = acitivityThread.getClass().getMethod(
                    "getApplication");
            mApplication = (Application) getApplication.invoke(acitivityThread);
        } catch (Throwable e)
        {
            // Any failure ends here, including a null ActivityThread from the helper, which makes
            // getClass throw. The class then fails to initialize, and its first use throws
            // ExceptionInInitializerError.
            throw new RuntimeException("get application context failed by ExampleUser'blog");
        }
    }

    public static Context getContext(){
        return mApplication;
    }

    private static Object getAcitivityThread()
    {

        Object activityThread = null;
        try
        {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Method currentActivityThreadMethod = activityThreadClass.getMethod(
                    "currentActivityThread");
            currentActivityThreadMethod.setAccessible(true);
            // The method is static, so the receiver is null. The reflective errors caught below
            // only print and leave the result null.
            activityThread = currentActivityThreadMethod.invoke(null);
        } catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        } catch (ClassNotFoundException e)
        {
            e.printStackTrace();
        } catch (InvocationTargetException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        return activityThread;
    }
}

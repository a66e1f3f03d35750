/*
 * Keeps an application-wide stack of live activities so that static calls can reach or finish the
 * top one, or finish all of them. An activity is pushed when it is created and taken off when it
 * is destroyed. Each entry pairs the activity with its String.valueOf form, and destroyed
 * activities are matched against that string.
 */
package com.gardevo.androidutil.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.gardevo.androidutil.log.LogUtil;
import com.gardevo.base_util.StringUtil;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * all application base class
 */
public class BaseApplication extends Application {

    /**
     * The last element is the top, meaning the most recently created activity still on the stack.
     */
    private static LinkedList<BaseKVBean<String, Activity>> mStack = new LinkedList<>();

    @Override
    public void onCreate() {
        super.onCreate();

        registerActivityListener();
    }

    /**
     * 注册activity生命周期监听器
     */
    private void registerActivityListener() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                putActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                LogUtil.e("activity destroy " + activity);
                // If the destroyed activity is the top entry, it is popped through
                // finishCurrentActivity; otherwise the loop below drops every entry with the same
                // string.
                if (!mStack.isEmpty() && StringUtil.equals(mStack.getLast().getKey(), String.valueOf(activity))) {
                    finishCurrentActivity();
                } else {
                    // An activity below the top leaves the stack too, so it is never returned as current.
                    Iterator<BaseKVBean<String, Activity>> it = mStack.iterator();
                    while (it.hasNext()) {
                        if (StringUtil.equals(it.next().getKey(), String.valueOf(activity))) {
                            it.remove();
                        }
                    }
                }
            }
        });
    }

    /**
     * push activity
     */
    private static void putActivity(Activity activity) {
        LogUtil.e("activity put " + activity);
        mStack.offerLast(new BaseKVBean<>(String.valueOf(activity), activity));
    }

    /**
     * get current activity
     */
    public static Activity getCurrentActivity() {
        // Requires a non-empty stack: getLast throws NoSuchElementException when no activity was
        // created or all have left the stack.
        LogUtil.e("activity curr " + String.valueOf(mStack.getLast().getValue()));
        return mStack.getLast().getValue();
    }

    /**
     * pop current activity
     */
    public static void finishCurrentActivity() {
        LogUtil.e("activity finish curr " + String.valueOf(mStack.getLast().getValue()));
        // The entry is popped before finish, so when the activity's destroy callback arrives the
        // top is a different entry, and the removal loop finds nothing to drop.
        Activity activity = mStack.pollLast().getValue();
        activity.finish();
    }

    /**
     * finish all activities
     */
    public static void finishAllActivities() {
        // Walks from bottom to top, finishing each activity and removing it through the iterator,
        // which avoids ConcurrentModificationException. The destroy callbacks that follow find an
        // empty stack.
        Iterator<BaseKVBean<String, Activity>> it = mStack.iterator();
        while (it.hasNext()) {
            BaseKVBean<String, Activity> data = it.next();
            Activity activity = data.getValue();
            activity.finish();
            it.remove();
        }
    }
}

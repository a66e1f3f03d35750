/*
 * Base for app activities: onCreate runs a fixed chain of hooks around layout inflation, view
 * binding and EventBus registration. onDestroy undoes the binding and the EventBus registration,
 * and unregisters every receiver added through registReceiver. isActivityVisible is set in
 * onResume and cleared in onStop, and it decides whether a task-pause event is handled. A close
 * event finishes the top activity held by BaseApplication. The IBaseView methods forward to
 * IBaseViewDefaults with this activity as the view.
 */
package com.gardevo.androidutil.base;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gardevo.androidutil.mvp.IBaseContract;
import com.gardevo.androidutil.mvp.IBaseViewDefaults;
import com.gardevo.androidutil.ui.appbar.event.EventCloseCurrentActivity;
import com.gardevo.androidutil.ui.diolog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * all activity base
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseContract.IBaseView {
    /**
     * Set to this activity in init, which runs after initData, so it is still null inside
     * initData.
     */
    protected Context mContext;

    private Unbinder mUnbinder;

    private BaseDialog mFinishDialog;
    private BaseDialog.Builder mFinishDialogBuilder;

    /**
     * Receivers registered through registReceiver; onDestroy unregisters each one still listed and
     * then empties the list.
     */
    private List<BroadcastReceiver> mReceivers = new ArrayList<BroadcastReceiver>();
    protected FragmentManager mFragmentManager;
    /**
     * True from onResume until onStop, so it stays true while the activity is paused but not yet
     * stopped.
     */
    private boolean isActivityVisible = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs before init, so inside it the layout is not set, views are not bound, and
        // mContext and mFragmentManager are still null; subclasses must not touch views there.
        initData(savedInstanceState);
        // initial
        init();
        initSetting();
        initView();
        initEvent();
        initAfterViewInflated(savedInstanceState);
    }

    private void init() {
        setContentView(getContentViewId());
        mContext = this;
        mFragmentManager = getSupportFragmentManager();

        // Binding must follow setContentView because ButterKnife looks views up in the inflated
        // layout; from here until onDestroy the subscriber methods below receive EventBus events.
        mUnbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    /**
     * get this Activity layout resource id
     *
     * @return R.layout.
     */
    protected abstract int getContentViewId();

    protected void initSetting() {

    }

    protected void initData(Bundle savedInstanceState) {

    }

    protected void initView() {

    }

    protected void initEvent() {

    }

    protected void initAfterViewInflated(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityVisible = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActivityVisible = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
        EventBus.getDefault().unregister(this);
        // Each tracked receiver is unregistered once, and the list is cleared afterwards.
        for (BroadcastReceiver receiver : mReceivers) {
            unregisterReceiver(receiver);
        }
        mReceivers.clear();
    }

    private boolean isReceiverRegiestered(BroadcastReceiver receiver) {
        if (mReceivers.contains(receiver)) {
            return true;
        }
        return false;
    }

    /**
     * A receiver already in the list is ignored, so a second call with the same receiver registers
     * nothing and its filter is dropped.
     */
    public void registReceiver(BroadcastReceiver receiver, IntentFilter intentFilter) {
        if (!isReceiverRegiestered(receiver)) {
            mReceivers.add(receiver);
            registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * A receiver not registered through registReceiver is skipped rather than passed to
     * unregisterReceiver.
     */
    public void unregistReceiver(BroadcastReceiver receiver) {
        if (isReceiverRegiestered(receiver)) {
            mReceivers.remove(receiver);
            unregisterReceiver(receiver);
        }
    }

    /**
     * set full screen
     */
    public void setFullScreen() {
        // The combined flags hide the status and navigation bars and lay the content out as if
        // they were absent; IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide
        // again.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    /**
     * 接收到停止任务的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPausedTask(PausedTaskEvent e) {
        // Only an activity between onResume and onStop reacts, so background activities on the
        // stack ignore the event.
        if (isActivityVisible) {
            showFinishDialog(e.getTaskId());
        }
    }

    private void showFinishDialog(long taskId) {

    }

    /**
     * AppBar的返回键：关闭当前界面。事件只处理一次，所以只关闭栈顶的一个界面
     */
    @Subscribe
    public void onCloseCurrentActivity(EventCloseCurrentActivity e) {
        // Every registered BaseActivity subscribes to this event, and cancelling it in the first
        // handler stops delivery to the rest, so one event closes one screen. EventBus allows
        // cancelEventDelivery only in a handler on the posting thread, which is the default mode
        // here.
        EventBus.getDefault().cancelEventDelivery(e);
        // Finishes the top of BaseApplication's stack, which is not necessarily the activity that
        // received the event.
        BaseApplication.finishCurrentActivity();
    }

    // region IBaseView, bodies from IBaseViewDefaults

    @Override
    public void showToast(String message) {
        IBaseViewDefaults.showToast(this, message);
    }

    @Override
    public Dialog getProgressDialog() {
        return IBaseViewDefaults.getProgressDialog(this);
    }

    @Override
    public void showProgressDialog() {
        IBaseViewDefaults.showProgressDialog(this);
    }

    @Override
    public void showProgressDialog(String content) {
        IBaseViewDefaults.showProgressDialog(this, content);
    }

    @Override
    public void dismissProgressDialog() {
        IBaseViewDefaults.dismissProgressDialog(this);
    }

    @Override
    public void showProgressLayout(String content) {
        IBaseViewDefaults.showProgressLayout(this, content);
    }

    @Override
    public void dismissProgressLayout() {
        IBaseViewDefaults.dismissProgressLayout(this);
    }

    @Override
    public void onException(@NonNull Object message) {
        IBaseViewDefaults.onException(this, message);
    }

    @Override
    public void onException(int code) {
        IBaseViewDefaults.onException(this, code);
    }

    @Override
    public Context getContext() {
        return IBaseViewDefaults.getContext(this);
    }

    // endregion

}

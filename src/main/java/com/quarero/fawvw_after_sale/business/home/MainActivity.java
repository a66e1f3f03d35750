/*
 * Main screen that hosts four tab fragments in a ViewPager driven by a bottom navigation bar, plus
 * a receiver for system-dialog-close broadcasts and a push plugin tied to the lifecycle.
 * initSetting registers the receiver and onDestroy removes it. initData builds the fragment list
 * and the push interface, and initView then hands that list to the pager adapter. The tab items
 * and the fragments are added in the same order, so a position refers to the same page in both.
 */
package com.quarero.fawvw_after_sale.business.home;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.jpush.android.api.JPluginPlatformInterface;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.gardevo.androidutil.base.BaseActivity;
import com.gardevo.androidutil.base.BaseFragmentPagerAdapter;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.business.contract.ContactFragment;
import com.quarero.fawvw_after_sale.business.func.FuncFragment;
import com.quarero.fawvw_after_sale.business.my.MyFragment;
import com.quarero.fawvw_after_sale.thridwrapper.BottomNavigationBarWrapper;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBarWrapper mBottomNavigationBar;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    public BaseFragmentPagerAdapter mAdapter;
    /**
     * Filled in initData in tab order: home, functions, contacts, my. Index 0 is the home page.
     */
    private List<Fragment> mFragments;
    /**
     * Stays null until registerHomeKeyReceiver runs, which is why unregisterHomeKeyReceiver checks
     * it before unregistering.
     */
    private HomeWatcherReceiver mHomeKeyReceiver = null;
    /**
     * Created in initData and used in onStart, onStop and onActivityResult, so those callbacks
     * depend on initData having run first.
     */
    private JPluginPlatformInterface pHuaweiPushInterface;

    @Override
    protected int getContentViewId() {
        return R.layout.avt_main;
    }

    @Override
    protected void initSetting() {
        registerHomeKeyReceiver();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mFragments = new ArrayList<>();
        HomeFragment homeFragment = new HomeFragment();
        mFragments.add(homeFragment);
        FuncFragment funcFragment = new FuncFragment();
        mFragments.add(funcFragment);
        ContactFragment contactFragment = new ContactFragment();
        mFragments.add(contactFragment);
        MyFragment myFragment = new MyFragment();
        mFragments.add(myFragment);

        pHuaweiPushInterface = new JPluginPlatformInterface(getApplicationContext());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initView() {
        mBottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        mBottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        mBottomNavigationBar
                .addItem(new BottomNavigationItem(R.drawable.tab_home_1, "首页")
                        .setActiveColorResource(R.color.text_color_blue_two)
                        .setInActiveColorResource(R.color.text_color_regular))
                .addItem(new BottomNavigationItem(R.drawable.tab_func_1, "功能列")
                        .setActiveColorResource(R.color.text_color_blue_two)
                        .setInActiveColorResource(R.color.text_color_regular))
                .addItem(new BottomNavigationItem(R.drawable.tab_contracts_1, "通讯录")
                        .setActiveColorResource(R.color.text_color_blue_two)
                        .setInActiveColorResource(R.color.text_color_regular))
                .addItem(new BottomNavigationItem(R.drawable.tab_my_1, "我的")
                        .setActiveColorResource(R.color.text_color_blue_two)
                        .setInActiveColorResource(R.color.text_color_regular)
                )
                .setFirstSelectedPosition(0)
                .initialise();
        mAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
        // A limit of 10 is larger than the four pages, so ViewPager keeps every fragment alive
        // instead of destroying off-screen ones when tabs change.
        mViewPager.setOffscreenPageLimit(10);
        mBottomNavigationBar.bindViewPager(mViewPager);
    }

    /**
     * Moves to a page with smooth scrolling. i uses the same indexes as mFragments; for example, 3
     * opens the my page.
     */
    public void setSelectedFragmentItem(int i) {
        mViewPager.setCurrentItem(i, true);
    }

    private void registerHomeKeyReceiver() {
        mHomeKeyReceiver = new HomeWatcherReceiver();
        // ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when system dialogs close, which includes
        // pressing the home key.
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(mHomeKeyReceiver, homeFilter);
    }

    private void unregisterHomeKeyReceiver() {
        if (mHomeKeyReceiver != null) {
            unregisterReceiver(mHomeKeyReceiver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterHomeKeyReceiver();
    }

    /**
     * Back does not finish this activity. It sends an ACTION_MAIN intent with CATEGORY_HOME, so
     * the launcher comes forward and this task stays in the background. FLAG_ACTIVITY_NEW_TASK is
     * required to start the launcher in its own task.
     */
    @Override
    public void onBackPressed() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }

    @Override
    protected void onStart() {
        super.onStart();
        pHuaweiPushInterface.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        pHuaweiPushInterface.onStop(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 10001 go to the push interface; every other code stops at
        // the base class.
        if (requestCode == 10001) {
            pHuaweiPushInterface.onActivityResult(this, requestCode, resultCode, data);
        }
    }
}

/*
 * A bottom navigation bar that stays in step with a ViewPager in both directions. Users whose
 * department is "sale" are kept out of positions 1 and 2: a toast is shown, and swiping to those
 * pages redirects to page 0 or 3. Other page selections record a page start and a named analytics
 * event, then select the matching tab.
 */
package com.quarero.fawvw_after_sale.thridwrapper;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.gardevo.androidutil.ui.widget.ToastUtil;
import com.gardevo.androidutil.user.UserInfoShare;
import com.quarero.fawvw_after_sale.app.FawvwApplication;
import com.elranex.audisuper.behavioral.analysis.sdk.TimaAnalysis;

import java.util.Objects;

/**
 * Description：BottomNavigationBar监听  底边导航栏
 */

public class BottomNavigationBarWrapper extends BottomNavigationBar {

    public BottomNavigationBarWrapper(Context context) {
        super(context);
    }

    public BottomNavigationBarWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationBarWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BottomNavigationBarWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * bindViewPager
     * 绑定VIewPager 设置ViewPager及BottomNavigationBar 联动 页面切换
     * @param viewPager
     */
    public void bindViewPager(ViewPager viewPager) {
        // A null pager fails here at bind time rather than later inside a callback.
        Objects.requireNonNull(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
              //销售部门权限
                if (!TextUtils.isEmpty(UserInfoShare.getUserInfoShare().getDepartment())
                        && UserInfoShare.getUserInfoShare().getDepartment().equals("sale")
                        && (1 == position || 2 == position)) {
                    ToastUtil.showShortToast(getContext(), "您没有权限查看该内容");
                    if (1 == position) {
                        // Redirecting with setCurrentItem fires onPageSelected again for the new
                        // page, which passes the check and logs its analytics; swiping to page 1
                        // lands on 0, swiping to page 2 lands on 3.
                        viewPager.setCurrentItem(0);
                    } else if (2 == position) {
                        viewPager.setCurrentItem(3);
                    }
                } else {
                    TimaAnalysis.getInstance().onPageStart(FawvwApplication.getCurrentActivity());

                    // Positions outside 0 to 3 log no named event but still record the page start
                    // and select the tab.
                    switch (position){
                        case 0:
                            TimaAnalysis.getInstance().addEvent("HomePage");
                            break;
                        case 1:
                            TimaAnalysis.getInstance().addEvent("MenuBar");
                            break;
                        //通讯录
                        case 2:
                            TimaAnalysis.getInstance().addEvent("AddressBook");
                            break;
                        //我的zoe
                        case 3:
                            TimaAnalysis.getInstance().addEvent("MyZOE");
                            break;
                    }

                    // Selecting the tab here keeps the bar in step when the page changes by
                    // swiping.
                    selectTab(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        this.setTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                if (!TextUtils.isEmpty(UserInfoShare.getUserInfoShare().getDepartment())
                        && UserInfoShare.getUserInfoShare().getDepartment().equals("sale")
                        && (1 == position || 2 == position)) {
                    ToastUtil.showShortToast(getContext(), "您没有权限查看该内容");
                } else {
                    // A tab tap only moves the pager; the pager's onPageSelected then selects the
                    // tab and logs analytics.
                    viewPager.setCurrentItem(position);
                }
            }

            @Override
            public void onTabUnselected(int position) {
                //销售部门权限
                if (!TextUtils.isEmpty(UserInfoShare.getUserInfoShare().getDepartment()) && UserInfoShare.getUserInfoShare().getDepartment().equals("sale")) {
                    // If a sale user's bar has moved onto position 1 or 2, the tab being left is
                    // selected again, e.g. leaving 0 for 1 reselects 0.
                    int currentPosition = getCurrentSelectedPosition();
                    if (currentPosition == 1 || currentPosition == 2) {
                        selectTab(position);
                    }
                }
            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }
}

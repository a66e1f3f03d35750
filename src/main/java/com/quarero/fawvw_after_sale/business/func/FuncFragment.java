/*
 * Hosts the function screen. initView adds FuncMainFragment and FuncChildFragment to two frame
 * layouts through the child fragment manager, tagged with their class names, and sets the app bar
 * title. FuncMainFragment later finds the child pane by that class-name tag.
 */
package com.quarero.fawvw_after_sale.business.func;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.gardevo.androidutil.base.BaseFragment;
import com.gardevo.androidutil.log.LogUtil;
import com.gardevo.androidutil.ui.appbar.AppBar;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.business.home.HomeFragment;
import com.quarero.fawvw_after_sale.business.home.MainActivity;

/**
 * 功能模块
 */
public class FuncFragment extends BaseFragment {
    @BindView(R.id.appbar)
    AppBar mAppbar;
    @BindView(R.id.func_main_fl)
    FrameLayout mFuncMainFl;
    @BindView(R.id.func_child_fl)
    FrameLayout mFuncChildFl;

    /**
     * Public, and holds the child fragment manager that owns both panes.
     */
    public FragmentManager mSupportFragmentManager;

    @Override
    protected int getContentViewId() {
        return R.layout.frag_func;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void initView() {
        mSupportFragmentManager = getChildFragmentManager();
        FragmentTransaction allFragmentTransaction =
                mSupportFragmentManager.beginTransaction();
        // Each tag is the class name, the same key FuncMainFragment looks up.
        allFragmentTransaction.add(R.id.func_main_fl,
                new FuncMainFragment(),
                FuncMainFragment.class.getName());
        allFragmentTransaction.add(R.id.func_child_fl,
                new FuncChildFragment(),
                FuncChildFragment.class.getName());
        // commit is asynchronous, so neither pane is attached yet when initView returns.
        allFragmentTransaction.commit();

        mAppbar.setCenterText(R.string.func);

    }

    @Override
    protected void initEvent() {
        // Uses the same cast chain as FuncChildFragment, so the host must be MainActivity with a
        // HomeFragment at item 0; the subscription only logs each emitted value.
        HomeFragment homeFragment = (HomeFragment) ((MainActivity) mActivity).mAdapter.getItem(0);

        homeFragment.getAddSubscribe().subscribe(o -> LogUtil.e("o: " + o));
    }
}

/*
 * Hosts three tabs, headquarters, area and dealer, in a ViewPager. It loads the organization tree
 * once through ContactPresenter and pushes each of the tree's three lists to the matching child
 * fragment. The search button opens ContactSearchActivity with the whole response, but only after
 * that response has arrived. A page statistic named "通讯录" is saved in initData and on every
 * visibility change.
 */
package com.quarero.fawvw_after_sale.business.contract;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.gardevo.androidutil.base.BaseFragmentPagerAdapter;
import com.gardevo.androidutil.base.BaseViewFragment;
import com.gardevo.androidutil.ui.NavigatorUtil;
import com.gardevo.androidutil.ui.appbar.AppBar;
import com.gardevo.base_util.ObjectUtil;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.app.StatisticesUtil;
import com.quarero.fawvw_after_sale.business.contract.area.ContactAreaFragment;
import com.quarero.fawvw_after_sale.business.contract.dealer.ContactDealerFragment;
import com.quarero.fawvw_after_sale.business.contract.head_quaters.ContactDepartmentFragment;

import java.util.ArrayList;
import java.util.List;

public class ContactFragment extends BaseViewFragment<ContactPresenter> implements IContactContract.IView {
    @BindView(R.id.appbar)
    AppBar mAppbar;
    @BindView(R.id.contract_tl)
    TabLayout mContractTl;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    private List<Fragment> mFragments;
    /**
     * These empty lists are placed in the child fragments' arguments. onGetOrganizationTree later
     * points the fields at the response's lists, so the argument bundles keep the empty originals,
     * and data reaches the children only through updateData.
     */
    private ArrayList<ContactResponse.FawvwDepartmentListBean> mFawvwDepartmentList;
    private ArrayList<ContactResponse.FawvwAreaListBean> mFawvwAreaList;
    private ArrayList<ContactResponse.DealerListBean> mDealerList;
    private ContactDepartmentFragment mContactHeadQuatersFragment;
    private final String HEAD_QUATERS = "总部";
    private final String AREA = "区域";
    private final String DEALER = "经销商";
    private List<String> mTitles;
    private FragmentManager mChildFragmentManager;
    private ContactAreaFragment mContactAreaFragment;
    private ContactDealerFragment mContactDealerFragment;
    private ContactResponse mResponse;


    @Override
    protected int getContentViewId() {
        return R.layout.frag_contract;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        super.initData(savedInstanceState);
        mFawvwDepartmentList = new ArrayList<>();
        mFawvwAreaList = new ArrayList<>();
        mDealerList = new ArrayList<>();
        Bundle bundleHeaderQuaters = new Bundle();
        bundleHeaderQuaters.putParcelableArrayList("Bundle", mFawvwDepartmentList);
        Bundle bundleArea = new Bundle();
        bundleArea.putParcelableArrayList("Bundle", mFawvwAreaList);
        Bundle bundleDealer = new Bundle();
        bundleDealer.putParcelableArrayList("Bundle", mDealerList);

        mContactHeadQuatersFragment = new ContactDepartmentFragment();
        mContactHeadQuatersFragment.setArguments(bundleHeaderQuaters);
        mContactAreaFragment = new ContactAreaFragment();
        mContactAreaFragment.setArguments(bundleArea);
        mContactDealerFragment = new ContactDealerFragment();
        mContactDealerFragment.setArguments(bundleDealer);
        mFragments = new ArrayList<>();
        mFragments.add(mContactHeadQuatersFragment);
        mFragments.add(mContactAreaFragment);
        // mFragments and mTitles must stay in the same order, because the pager adapter pairs them
        // by index.
        mFragments.add(mContactDealerFragment);

        mTitles = new ArrayList<>();
        mTitles.add(HEAD_QUATERS);
        mTitles.add(AREA);
        mTitles.add(DEALER);
        mChildFragmentManager = getChildFragmentManager();
        // The result arrives asynchronously, and mResponse stays null until onGetOrganizationTree
        // runs.
        mPresenter.doGetOrganizationTree();
        StatisticesUtil.getInstance().savePage(getActivity(), "通讯录", true);

    }

    @Override
    protected ContactPresenter getPresenter() {
        return new ContactPresenter();
    }

    @Override
    protected void initView() {
        mAppbar.setCenterText(R.string.contract)
                .setRightDrawble(R.drawable.search)
                .setRightClickListener(v -> {
                    // While no response has arrived, the button only shows "请稍等". Once it has, the
                    // full response is passed under the "Bundle" key.
                    if(ObjectUtil.checkNull(mResponse)){
                        showToast("请稍等");
                    }else {
                        Bundle bundle=new Bundle();
                        bundle.putParcelable("Bundle",mResponse);
                        NavigatorUtil.jumpWithBundle(mContext,ContactSearchActivity.class,bundle);
                    }

                });

        mViewPager.setAdapter(new BaseFragmentPagerAdapter(mChildFragmentManager, mFragments, mTitles));
        // A limit of 10 is above the three pages, so once created, all three child fragments stay
        // in the pager rather than being torn down when off screen.
        mViewPager.setOffscreenPageLimit(10);
        //给Tab添加分割线
        View root = mContractTl.getChildAt(0);
        // Expects the first child of the TabLayout to be its tab strip. The instanceof check skips
        // the dividers if it is not a LinearLayout.
        if (root instanceof LinearLayout) {
            ((LinearLayout) root).setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(getResources().getColor(R.color.divider_color_gray));
            // The divider is sized 2 by 1 pixels and shown only between tabs, because of
            // SHOW_DIVIDER_MIDDLE.
            drawable.setSize(2, 1);
            ((LinearLayout) root).setDividerDrawable(drawable);
        }
        // 关联viewpager
        mContractTl.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initSetting() {
        //给三个选项卡添加点击监听事件
        mContractTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public void onGetOrganizationTree(ContactResponse response) {
        mResponse=response;
        // The casts require the response to hold ArrayList instances. Any other List type throws
        // ClassCastException here.
        mFawvwDepartmentList = (ArrayList<ContactResponse.FawvwDepartmentListBean>) response.getFawvwDepartmentList();
        mFawvwAreaList = (ArrayList<ContactResponse.FawvwAreaListBean>) response.getFawvwAreaList();
        mDealerList = (ArrayList<ContactResponse.DealerListBean>) response.getDealerList();
        // Each child gets its list by a direct call, in the same headquarters, area, dealer order
        // as the tabs.
        mContactHeadQuatersFragment.updateData(mFawvwDepartmentList);
        mContactAreaFragment.updateData(mFawvwAreaList);
        mContactDealerFragment.updateData(mDealerList);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive while the fragment has no activity, and then nothing is
        // recorded. Otherwise the statistic is saved as true when the fragment becomes visible and
        // false when it is hidden.
        if (getActivity()!=null){
            if (isVisibleToUser){
                StatisticesUtil.getInstance().savePage(getActivity(),"通讯录",true);
            }else {
                StatisticesUtil.getInstance().savePage(getActivity(),"通讯录",false);
            }

        }
    }
}

/*
 * Shows the staff of one department or area, sorted by pinyin and grouped under letter headers,
 * and opens a call dialog when a contact's icon is tapped. initData reads the "Type" extra, keeps
 * the matching parcelable bean and asks the presenter for staff by that bean's department code.
 * The presenter calls back onGetStaffByCode, which stores the domains and rebuilds mAdaptedData.
 * The SideBar reports a touched letter, and the list scrolls to that letter's header. mAdaptedData
 * is the same list object the adapter displays, so click positions and scroll indices map straight
 * onto it.
 */
package com.quarero.fawvw_after_sale.business.contract;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.gardevo.androidutil.base.BaseViewActivity;
import com.gardevo.androidutil.device.DeviceUtil;
import com.gardevo.androidutil.ui.appbar.AppBar;
import com.gardevo.androidutil.ui.diolog.BaseDialog;
import com.gardevo.base_util.StringUtil;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.custom.CommonItemDecoration;
import com.quarero.fawvw_after_sale.custom.SideBar;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class ContactFawvwDetailActivity extends BaseViewActivity<ContactFawvwPresenter> implements
        IContactFawvwContract.IContactFawvwView
        , SideBar.OnAlphabetTouchListener {


    @BindView(R.id.appbar)
    AppBar mAppBar;
    @BindView(R.id.rv_content)
    RecyclerView mContentRv;
    @BindView(R.id.siderbar)
    SideBar mSideBar;
    private LinearLayoutManager mLayoutManager;
    private ContactDetailAdapter mAdapter;
    private ArrayList<ContactBean> mAdaptedData;
    private HashSet<String> mAlphabetSet;
    private List<ContactDetailResponse.DataBean.DomainsBean> mResponseData;
    /**
     * Set in initData to typeDepartment or typeArea. It stays -1 if the "Type" extra is neither,
     * and then initView takes the title from mRegionName.
     */
    private int mType = -1;
    private final int typeDepartment=1;
    private final int typeArea=2;
    private ContactResponse.FawvwDepartmentListBean mFawvwDepartmentListBean;
    private ContactResponse.FawvwAreaListBean mAreaListBean;
    private String mRegionName;

    @Override
    protected int getContentViewId() {
        return R.layout.avt_fawvw_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mAdaptedData = new ArrayList<>();
        mAlphabetSet = new HashSet<>();
        mAdapter = new ContactDetailAdapter(mAdaptedData, ContactDetailAdapter.FAWVW);
        Bundle bundle = getIntent().getExtras();
        // getExtras must return a bundle here. The "Type" string decides which parcelable class is
        // read from the "Bundle" extra, and both branches request staff with the fixed type
        // "FAWVW".
        if("Department".equals(bundle.getString("Type"))){
            mType=typeDepartment;
            mFawvwDepartmentListBean = bundle.getParcelable("Bundle");
            mPresenter.doGetStaffByCode(mFawvwDepartmentListBean.getDepartmentCode(), "FAWVW");
        }else if("Area".equals(bundle.getString("Type"))){
            // Only the area path carries its title in "RegionName". The department path takes its
            // title from the bean's department name in initView.
            mRegionName=bundle.getString("RegionName");
            mType=typeArea;
            mAreaListBean = bundle.getParcelable("Bundle");
            mPresenter.doGetStaffByCode(mAreaListBean.getDepartmentCode(), "FAWVW");
        }

    }

    @Override
    protected ContactFawvwPresenter getPresenter() {
        return new ContactFawvwPresenter();
    }

    @Override
    protected void initView() {
        // Reads mType and the beans that initData sets, so initData must have run before this
        // line.
        mAppBar.setLeftBackAndVisible().setCenterText(mType == typeDepartment ? mFawvwDepartmentListBean.getDepartmentName() : mRegionName);
        mLayoutManager = new LinearLayoutManager(this);
        mContentRv.setLayoutManager(mLayoutManager);
        mContentRv.setAdapter(mAdapter);
        mContentRv.addItemDecoration(new CommonItemDecoration());
    }

    @Override
    protected void initEvent() {
        mSideBar.setOnAlphabetTouchListener(this);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Kept in the anonymous listener so the button lambdas can reach the dialog built
            // after them. Each click replaces both with new ones.
            private BaseDialog.Builder mBuilder;
            private BaseDialog mDialog;
            String contactStr = "";

            @SuppressLint("MissingPermission")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mAdaptedData directly, which is valid because the adapter
                // displays this same list.
                ContactBean contactBean = mAdaptedData.get(position);
                // An empty phone is replaced by the placeholder text "暂无手机号码". The call button
                // compares against that exact text, so the two strings must stay identical.
                contactStr = StringUtil.checkEmpty(contactBean.getPhone()) ? "暂无手机号码" : contactBean.getPhone();
                mBuilder = new BaseDialog.Builder(mContext)
                        .cancelTouchOut(true)
                        .widthDp(300)
                        .customView(R.layout.dialog_call)
                        .setText(R.id.tv_phone, contactStr)
                        .setViewListener(R.id.tv_cancel, v -> mDialog.dismiss())
                        .setViewListener(R.id.tv_call, v -> {
                            if (StringUtil.equals(contactStr, "暂无手机号码")) {
                                showToast("暂无手机号码");
                            } else {
                                DeviceUtil.call(ContactFawvwDetailActivity.this, contactStr);
                            }
                            mDialog.dismiss();
                        });
                mDialog = mBuilder.build();
                mDialog.show();

            }
        });
    }

    @Override
    public void onGetStaffByCode(ContactDetailResponse response) {
        // Replaces any earlier result. updateData then sorts this list in place.
        mResponseData = response.getData().getDomains();
        updateData();
    }

    private void updateData() {
        mAdaptedData.clear();
        // Each name is turned into full pinyin with an empty separator and compared with a
        // Collator for Locale.CHINA, so "lisi" sorts before "wangwu". If conversion throws, both
        // strings stay "" and the pair compares as equal.
        Comparator<Object> comparator = Collator.getInstance(Locale.CHINA);
        Collections.sort(mResponseData, (o1, o2) -> {
            String name1 = "", name2 = "";
            try {
                name1 = PinyinHelper.convertToPinyinString(o1.getName(), "");
                name2 = PinyinHelper.convertToPinyinString(o2.getName(), "");
            } catch (PinyinException e) {
                e.printStackTrace();
            }
            return comparator.compare(name1, name2);
        });
        for (ContactDetailResponse.DataBean.DomainsBean domainsBean : mResponseData) {
            // Takes the first character of the name, so every name must be non-empty or substring
            // throws.
            String strXing = domainsBean.getName().substring(0, 1);
            String strAlphabet = "";
            try {
                // The short pinyin of that one character is upper-cased, so "l" becomes "L". If
                // conversion fails, the entry is grouped under "Z".
                strAlphabet = PinyinHelper.getShortPinyin(strXing);
                strAlphabet = strAlphabet.toUpperCase();
            } catch (PinyinException e) {
                strAlphabet = "Z";
                e.printStackTrace();
            }
            //不重复才添加
            if (mAlphabetSet.add(strAlphabet.toUpperCase())) {
                // Item type 1 renders as a header. Its name holds the letter, which is what
                // onTouchAlphabet matches against.
                ContactBean contactBeanAlphabet = new ContactBean(1, strAlphabet, "", "", "", "");
                mAdaptedData.add(contactBeanAlphabet);
            }
            // Item type 2 renders as a person row with the call icon.
            ContactBean contactBeanDetail = new ContactBean(2, domainsBean.getName(), domainsBean.getPart(),
                    domainsBean.getMail(), domainsBean.getPhone(), domainsBean.getMobile());
            mAdaptedData.add(contactBeanDetail);
        }
        // Passes the same list object the adapter already holds, which refreshes the display.
        mAdapter.setNewData(mAdaptedData);
    }

    @Override
    public void onTouchAlphabet(String alphabet) {
        // A linear scan for the first row whose name equals the touched letter, which is normally
        // its header. If no row matches, the list does not move. An offset of 0 puts the matched
        // row at the top.
        for (int i = 0; i < mAdaptedData.size(); i++) {
            if (alphabet.equals(mAdaptedData.get(i).getName())) {
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                break;
            }
        }
    }
}

/*
 * Shows a contact search screen. The search bar's search action sends the typed text to the
 * presenter, onSearchStaffByName turns the response into ContactBean rows through adaptData, and
 * tapping a row's child view opens a dialog to pick a number and call it. One list, mAdaptedData,
 * is shared by adaptData, the adapter and the click handler, so a clicked position always points
 * at the row on screen. initView and initEvent both use the adapter built in initData, so initData
 * has to run before them.
 */
package com.quarero.fawvw_after_sale.business.contract;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gardevo.androidutil.base.BaseViewActivity;
import com.gardevo.androidutil.device.DeviceUtil;
import com.gardevo.androidutil.ui.diolog.BaseDialog;
import com.gardevo.androidutil.ui.widget.SoftInputMethodUtil;
import com.gardevo.base_util.CollectionUtil;
import com.gardevo.base_util.StringUtil;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.business.contract.head_quaters.ContactSearchPresenter;
import com.quarero.fawvw_after_sale.business.contract.head_quaters.IContactSearch;
import com.quarero.fawvw_after_sale.custom.CommonItemDecoration;
import com.quarero.fawvw_after_sale.custom.SearchBar;

import java.util.ArrayList;
import java.util.List;

public class ContactSearchActivity extends BaseViewActivity<ContactSearchPresenter> implements IContactSearch.IView {
    // 查询状态栏
    @BindView(R.id.search_bar) SearchBar mSearchBar;
    // 构造列表
    @BindView(R.id.rv_content) RecyclerView mRvContent;
    // 请求响应的数据
    private ContactSearchResponse mResponse;
    // 查询回来的数据
    private List<ContactBean> mData;
    // 数据源
    private List<ContactBean> mAdaptedData;
    // Adapter
    private ContactDetailAdapter mAdapter;

    /**
     * 获取专属布局
     */
    @Override
    protected int getContentViewId() {
        return R.layout.avt_search;
    }

    /**
     * 获取专属presenter
     */
    @Override
    protected ContactSearchPresenter getPresenter() {
        return new ContactSearchPresenter();
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Created once here and never reassigned; every later result is copied into this same
        // instance so the adapter keeps displaying it.
        this.mAdaptedData = new ArrayList<>();
        // The adapter shares mAdaptedData, the same list adaptData clears and refills.
        this.mAdapter = new ContactDetailAdapter(this.mAdaptedData, ContactDetailAdapter.SEARCH);
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        super.initView();
        // 初始化搜索栏
        this.mSearchBar.setLeftBackAndVisible()
                .setCenterHint("姓名/职位/经销商名称")
                .setCenterListener((v, actionId, event) -> {
                    boolean handled = false;
                    // Only the search action starts a query and returns true to mark the event
                    // handled; any other action returns false and is left to default handling.
                    switch (actionId) {
                        case EditorInfo.IME_ACTION_SEARCH:
                            this.searchContact();
                            handled = true;
                            break;
                    }
                    return handled;
                });
        // 初始化Rv
        this.mRvContent.setLayoutManager(new LinearLayoutManager(this));
        CommonItemDecoration decor = new CommonItemDecoration();
        decor.setLeftAndRightPaddingDP(16);
        this.mRvContent.addItemDecoration(decor);
        this.mRvContent.setAdapter(this.mAdapter);
    }

    /**
     * 初始化事件
     */
    @Override
    protected void initEvent() {
        this.mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Kept as listener fields rather than locals because the button lambdas below read
            // them, and mDialog is only assigned after those lambdas are built; the lambdas run
            // later, on clicks, by which time both are set.
            private BaseDialog mDialog;
            private BaseDialog.Builder mBuilder;
            // The number the call button dials; the lambdas reassign it, which a captured local
            // would not allow, and each row click recomputes it so an earlier dialog's choice does
            // not carry over.
            String contactStr = "";

            @SuppressLint("MissingPermission")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mAdaptedData directly, which holds because the adapter shows
                // that same list.
                ContactBean contactBean = mAdaptedData.get(position);
                // Prefers phone and falls back to mobile; if both are empty the placeholder text
                // takes its place and doubles as the marker the call button checks. Example: empty
                // phone and mobile M gives M.
                contactStr = TextUtils.isEmpty(contactBean.getPhone())
                        ? contactBean.getMobile()
                        : contactBean.getPhone();
                contactStr = StringUtil.checkEmpty(contactStr) ? "暂无手机号码" : contactStr;
                // tv_phone shows the placeholder when no number exists, otherwise the raw phone
                // value. Below, tv_phone is hidden only when phone is empty and mobile is not, and
                // tv_mobile whenever mobile is empty, so with both empty only tv_phone with the
                // placeholder remains.
                mBuilder = new BaseDialog.Builder(mContext)
                        .cancelTouchOut(true)
                        .widthDp(300)
                        .customView(R.layout.dialog_call)
                        .setText(R.id.tv_mobile, contactBean.getMobile())
                        .setText(R.id.tv_phone,
                                StringUtil.equals("暂无手机号码", contactStr) ? contactStr : contactBean.getPhone())
                        .setViewListener(R.id.tv_phone, v -> {
                            // Selecting a line highlights it, greys the other line and makes its
                            // displayed text the number to dial.
                            TextView tvPhone = mBuilder.getView(R.id.tv_phone);
                            tvPhone.setTextColor(getResources().getColor(R.color.colorAccent));
                            TextView tvMobile = mBuilder.getView(R.id.tv_mobile);
                            tvMobile.setTextColor(getResources().getColor(R.color.text_color_regular));
                            contactStr = tvPhone.getText().toString();
                        }).setViewListener(R.id.tv_mobile, v -> {
                            // Mirror of the tv_phone handler with the colours swapped.
                            TextView tvPhone = mBuilder.getView(R.id.tv_phone);
                            tvPhone.setTextColor(getResources().getColor(R.color.text_color_regular));
                            TextView tvMobile = mBuilder.getView(R.id.tv_mobile);
                            tvMobile.setTextColor(getResources().getColor(R.color.colorAccent));
                            contactStr = tvMobile.getText().toString();
                        }).setViewListener(R.id.tv_cancel, v -> {
                            mDialog.dismiss();
                        }).setViewListener(R.id.tv_call, v -> {
                            // The placeholder means no number was found, so a toast replaces the
                            // call; the dialog closes either way.
                            if (StringUtil.equals(contactStr, "暂无手机号码")) {
                                showToast("暂无手机号码");
                            } else {
                                DeviceUtil.call(ContactSearchActivity.this, contactStr);
                            }
                            mDialog.dismiss();
                        }).setVisibility(R.id.tv_phone,
                                TextUtils.isEmpty(contactBean.getPhone())
                                        && StringUtil.checkNotEmpty(contactBean.getMobile())
                                        ? View.GONE
                                        : View.VISIBLE)
                        .setVisibility(R.id.tv_mobile,
                                TextUtils.isEmpty(contactBean.getMobile())
                                        ? View.GONE
                                        : View.VISIBLE);
                // Stored before showing so the cancel and call handlers dismiss this exact dialog.
                mDialog = mBuilder.build();
                mDialog.show();
            }
        });
    }

    /**
     * 搜索联系人
     */
    private void searchContact() {
        String searchText = this.mSearchBar.getSearchText();
        // The text goes to the presenter as is, including when it is empty.
        this.mPresenter.doSearchStaffByName(searchText);
    }

    /**
     * 根据姓名查员工 响应
     *
     * @param response
     */
    @Override
    public void onSearchStaffByName(ContactSearchResponse response) {
        // Hides the keyboard first, since the search was started from the soft keyboard's search
        // action.
        SoftInputMethodUtil.hideSoft(this);
        this.mResponse = response;
        this.mData = adaptData(response);
        if (CollectionUtil.checkEmpty(this.mData)) {
            this.showToast("没有符合要求的联系人");
        }
        // Runs even for an empty result, so rows from an earlier search are cleared rather than
        // left on screen.
        this.mAdapter.setNewData(this.mData);
    }

    /**
     * 数据适配
     *
     * @param response 请求回来的数据
     */
    private List<ContactBean> adaptData(ContactSearchResponse response) {
        ContactBean contactBean;
        // Clearing in place instead of making a new list keeps the adapter and the click handler
        // on one instance; the returned list is that instance, not a copy.
        mAdaptedData.clear();
        for (ContactSearchResponse.DataBean dataBean : response.getData()) {
            contactBean = new ContactBean(2,
                    dataBean.getName(),
                    dataBean.getPart(),
                    dataBean.getMail(),
                    dataBean.getPhone(),
                    dataBean.getMobile());
            this.mAdaptedData.add(contactBean);
        }
        return this.mAdaptedData;
    }
}

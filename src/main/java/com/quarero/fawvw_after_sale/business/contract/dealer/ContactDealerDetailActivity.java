/*
 * Shows the contacts of one dealer and lets the user call a contact from a dialog. initData reads
 * the dealer bean passed under "Bundle", creates the adapter over mContactBeans and asks the
 * presenter for staff of that dealer code with type "DEALER". initView then takes the title from
 * the same bean. The presenter answers through onGetStaffByCode, which keeps the raw domains in
 * mResponseData and turns them into ContactBean rows. The click handler reads the phone number
 * from mResponseData by row position, so both lists must stay index-aligned.
 */
package com.quarero.fawvw_after_sale.business.contract.dealer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gardevo.androidutil.base.BaseViewActivity;
import com.gardevo.androidutil.device.DeviceUtil;
import com.gardevo.androidutil.ui.appbar.AppBar;
import com.gardevo.androidutil.ui.diolog.BaseDialog;
import com.gardevo.base_util.StringUtil;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.business.contract.ContactBean;
import com.quarero.fawvw_after_sale.business.contract.ContactDetailAdapter;
import com.quarero.fawvw_after_sale.business.contract.ContactDetailResponse;
import com.quarero.fawvw_after_sale.business.contract.ContactFawvwPresenter;
import com.quarero.fawvw_after_sale.business.contract.DealerResponse;
import com.quarero.fawvw_after_sale.business.contract.IContactFawvwContract;
import com.quarero.fawvw_after_sale.custom.CommonItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 经销商详情--经销商详情及母车船信息联系人
 */
public class ContactDealerDetailActivity extends BaseViewActivity<ContactFawvwPresenter> implements IContactFawvwContract.IContactFawvwView {

    @BindView(R.id.appbar)
    AppBar mAppBar;
    @BindView(R.id.rv_content)
    RecyclerView mContentRv;
    private DealerResponse.DataBean mDealerListBean;
    private ArrayList<ContactBean> mContactBeans;
    private ContactDetailAdapter mAdapter;
    /**
     * Raw contacts from the last response; null until onGetStaffByCode runs, and indexed by row
     * position in the click handler.
     */
    private List<ContactDetailResponse.DataBean.DomainsBean> mResponseData;

    @Override
    protected int getContentViewId() {
        return R.layout.content_rv_layout_with_appbar;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mContactBeans = new ArrayList<>();//设置item数据
        mAdapter = new ContactDetailAdapter(mContactBeans, ContactDetailAdapter.DEALER);//设置adapter
        // The caller must put a Parcelable DealerResponse.DataBean under "Bundle".
        // ContactDealerAdapter and ContactDealerListAdapter both do this.
        mDealerListBean = getIntent().getExtras().getParcelable("Bundle");//接收传入数据
        mPresenter.doGetStaffByCode(mDealerListBean.getDealerCode(), "DEALER");//通过code请求联系人信息
    }

    @Override
    protected ContactFawvwPresenter getPresenter() {
        return new ContactFawvwPresenter();
    }

    @Override
    protected void initView() {
        //标题栏中心标题
        mAppBar.setLeftBackAndVisible().setCenterText(mDealerListBean.getDealerName());
        //设置垂直布局
        mContentRv.setLayoutManager(new LinearLayoutManager(this));
        //给RecycleView设置适配器
        mContentRv.setAdapter(mAdapter);
        //设置分割线
        mContentRv.addItemDecoration(new CommonItemDecoration());
    }

    @Override
    protected void initEvent() {
        //rv item的点击对话框及处理
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Kept as fields of the listener so the dialog's button lambdas can reach the dialog
            // and the text shown for the current tap.
            private String mContactStr;
            private BaseDialog mDialog;

            @SuppressLint("MissingPermission")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // If the mobile is empty, a fixed "no mobile number" text is shown instead. The
                // call button compares against that same text to decide whether to show a toast
                // rather than dial.
                mContactStr = mResponseData.get(position).getMobile();
                mContactStr = StringUtil.checkEmpty(mContactStr) ? "暂无手机号码" : mContactStr;
                mDialog = new BaseDialog.Builder(mContext)
                        .cancelTouchOut(true)
                        .widthDp(300)
                        .customView(R.layout.dialog_call)
                        .setText(R.id.tv_phone, mContactStr)
                        .setViewListener(R.id.tv_cancel, v -> mDialog.dismiss())
                        .setViewListener(R.id.tv_call, v -> {
                            if ((StringUtil.equals(mContactStr, "暂无手机号码"))) {
                                showToast("暂无手机号码");
                            } else if ((StringUtil.equals(mContactStr, "暂无手机号码"))) {
                                showToast("暂无手机号码");
                            } else {
                                // Dials the number read again from mResponseData for this
                                // position, not the display text.
                                DeviceUtil.call(ContactDealerDetailActivity.this, mResponseData.get(position).getMobile());
                            }
                            // Dismissed after every outcome of the call button, including the
                            // toast case.
                            mDialog.dismiss();
                        }).build();
                mDialog.show();
            }
        });
    }

    @Override
    public void onGetStaffByCode(ContactDetailResponse response) {
        this.mResponseData = response.getData().getDomains();
        // setNewData receives the converted rows; mResponseData keeps the raw list that the click
        // handler uses.
        mAdapter.setNewData(adaptData(mResponseData));
    }

    /**
     * Each domain becomes a type-2 ContactBean holding name, part, mail, phone and mobile, in
     * response order. Rows are appended to mContactBeans, the list the adapter was created with,
     * and that same list is returned.
     */
    private List<ContactBean> adaptData(List<ContactDetailResponse.DataBean.DomainsBean> responseData) {
        for (ContactDetailResponse.DataBean.DomainsBean domainsBean : responseData) {
            mContactBeans.add(new ContactBean(2, domainsBean.getName(), domainsBean.getPart(), domainsBean.getMail(), domainsBean.getPhone(), domainsBean.getMobile()));
        }
        return mContactBeans;
    }


}

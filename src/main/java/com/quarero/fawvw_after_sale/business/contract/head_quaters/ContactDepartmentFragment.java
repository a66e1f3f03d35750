/*
 * Lists headquarters departments passed in through the fragment arguments and offers a call to the
 * support hotline. initData reads the list stored under "Bundle" and hands it to the adapter, and
 * initView attaches that adapter to the RecyclerView. updateData lets the host swap in a new list
 * later. Tapping the support view shows a confirmation dialog whose call button dials the hotline.
 */
package com.quarero.fawvw_after_sale.business.contract.head_quaters;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardevo.androidutil.base.BaseFragment;
import com.gardevo.androidutil.device.DeviceUtil;
import com.gardevo.androidutil.ui.diolog.BaseDialog;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.business.contract.ContactResponse;
import com.quarero.fawvw_after_sale.custom.CommonItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ContactDepartmentFragment extends BaseFragment {
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.cl_support)
    ConstraintLayout mSupportCallView;

    List<ContactResponse.FawvwDepartmentListBean> mDepartmentList = new ArrayList<>();
    /**
     * The adapter is created with the field's initial empty list. Rows change in initData, to the
     * list from the arguments, and through updateData, which passes the new list to setNewData.
     */
    private ContactDepartmentAdapter mAdapter = new ContactDepartmentAdapter(mDepartmentList);
    private BaseDialog mDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.frag_head_contact;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Reads the list the caller stored under the "Bundle" key. The adapter still holds the
        // initial empty list, so setNewData is needed to show these rows.
        mDepartmentList = getArguments().getParcelableArrayList("Bundle");
        mAdapter.setNewData(mDepartmentList);
    }

    @Override
    protected void initView() {
        mRvContent.setLayoutManager(new LinearLayoutManager(mContext));
        mRvContent.setAdapter(mAdapter);
        mRvContent.addItemDecoration(new CommonItemDecoration());
    }

    @OnClick(R.id.cl_support)
    public void onClick(View v) {
        // The dialog is built on the first tap only and kept in mDialog, so later taps reuse the
        // same instance.
        if (mDialog == null){
            mDialog = new BaseDialog.Builder(mContext).cancelTouchOut(true)
                    .widthDp(300)
                    .customView(R.layout.dialog_call)
                    .setText(R.id.tv_head,"确认拨打技术支持热线")
                    .setText(R.id.tv_phone,"0000-55501234")
                    .setViewListener(R.id.tv_cancel, cancelView -> mDialog.dismiss())
                    .setViewListener(R.id.tv_call, callView -> {
                        // Dials the number and then closes the dialog; the cancel button only
                        // closes it.
                        DeviceUtil.call(getActivity(),"000055501234");
                        mDialog.dismiss();
                    })
                    .build();
        }
        mDialog.show();
    }

    /**
     * Replaces both the field and the adapter's rows with the given list, so the two stay the same
     * object.
     */
    public void updateData(List<ContactResponse.FawvwDepartmentListBean> departmentList) {
        this.mDepartmentList = departmentList;
        mAdapter.setNewData(mDepartmentList);
    }
}

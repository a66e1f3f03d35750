/*
 * Lists areas taken from the fragment arguments under the key "Bundle", with a footer view beneath
 * them. The adapter exists from construction, initData hands it the argument list, and initView
 * attaches it to the RecyclerView with side padding and the footer. updateData lets the host swap
 * in a new list afterwards, reusing the same adapter.
 */
package com.quarero.fawvw_after_sale.business.contract.area;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.gardevo.androidutil.base.BaseFragment;
import com.gardevo.androidutil.ui.DensityUtil;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.business.contract.ContactResponse;
import com.quarero.fawvw_after_sale.custom.CommonItemDecoration;

import java.util.List;

public class ContactAreaFragment extends BaseFragment {

    @BindView(R.id.rv_content) RecyclerView mRvContent;

    private List<ContactResponse.FawvwAreaListBean> mAreaList;
    /**
     * The adapter is built while mAreaList is still null, so it starts with no items. Items reach
     * it from the arguments in initData and through updateData.
     */
    private ContactAreaAdapter mAdapter = new ContactAreaAdapter(mAreaList);
    @Override
    protected int getContentViewId() {
        return R.layout.content_rv_layout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The fragment must be created with arguments holding a parcelable list under "Bundle",
        // since getArguments is dereferenced directly.
        this.mAreaList = getArguments().getParcelableArrayList("Bundle");
        this.mAdapter.setNewData(this.mAreaList);
    }

    @Override
    protected void initView() {
        this.mRvContent.setLayoutManager(new LinearLayoutManager(mContext));
        this.mRvContent.setAdapter(this.mAdapter);
        CommonItemDecoration decor = new CommonItemDecoration();
        decor.setLeftAndRightPadding(DensityUtil.getDpValue(mContext, 16));
        this.mRvContent.addItemDecoration(decor);
        // Inflated with the list's parent as layout parent but not attached, so its layout params
        // come from that parent while the adapter owns the view.
        this.mAdapter.addFooterView(
                getLayoutInflater().inflate(R.layout.foot_contact_area, (ViewGroup) this.mRvContent.getParent(), false));
    }

    /**
     * Replaces the displayed areas while the adapter, decoration and footer set up in initView
     * stay in place.
     */
    public void updateData(List<ContactResponse.FawvwAreaListBean> areaList) {
        this.mAreaList = areaList;
        this.mAdapter.setNewData(this.mAreaList);
    }


}

/*
 * Shows regions and their sub-regions as an expandable list inside a fragment. The owner pushes
 * data through updateData. adapterData rebuilds mAdaptedDealerList, the list the adapter was built
 * with, turning each region into a level-1 group whose children are level-2 beans for its small
 * regions. The adapter shows an empty view until it has rows.
 */
package com.quarero.fawvw_after_sale.business.contract.dealer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gardevo.androidutil.base.BaseFragment;
import com.gardevo.androidutil.ui.DensityUtil;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.business.contract.ContactResponse;
import com.quarero.fawvw_after_sale.custom.CommonItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人详情--经销商列表Fragment
 */
public class ContactDealerFragment extends BaseFragment {

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    /**
     * Declared before mAdapter because field initializers run in order, and the adapter is built
     * over this list.
     */
    List<MultiItemEntity> mAdaptedDealerList = new ArrayList<>();
    private ContactDealerAdapter mAdapter = new ContactDealerAdapter(mAdaptedDealerList);
    List<ContactResponse.DealerListBean> mDealerList = new ArrayList<>();



    @Override
    protected int getContentViewId() {
        return R.layout.content_rv_layout;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void initView() {
        //设置RecycleView及适配器
        mRvContent.setLayoutManager(new LinearLayoutManager(mContext));
        mRvContent.setAdapter(mAdapter);
        // setEmptyView with a layout id inflates against the bound RecyclerView, so binding comes
        // first.
        mAdapter.bindToRecyclerView(mRvContent);
        mAdapter.setEmptyView(R.layout.content_empty_view);

        //列表item修饰：最后一条item有底部分割线及item左右margin
        CommonItemDecoration decor = new CommonItemDecoration();
        // Adds 16dp, converted to pixels for this device, on the left and right of the divider.
        decor.setLeftAndRightPadding(DensityUtil.getDpValue(mContext,16.0F));
        mRvContent.addItemDecoration(decor);
    }
    /**
     * 更新数据
     */
    public void updateData(List<ContactResponse.DealerListBean> dealerList) {
        this.mDealerList = dealerList;
        // A null list leaves the rows already shown, although mDealerList itself becomes null.
        if (mDealerList != null){
            adapterData();
            mAdapter.setNewData(mAdaptedDealerList);
        }
    }

    public void adapterData(){
        // Cleared first so that each update replaces the groups instead of adding to them.
        // Example: two calls with three regions each leave three groups, not six.
        mAdaptedDealerList.clear();
        for (ContactResponse.DealerListBean dealerListBean : mDealerList) {
            // Each group carries the region name and code; its children get the small-region name
            // and code, which a tap later uses to load that region's dealers.
            ContactDealerBeanLevel1 dealerBeanLevel1 = new ContactDealerBeanLevel1(dealerListBean.getRegName(),dealerListBean.getRegCode());
            List<ContactResponse.DealerListBean.SmallRegionBean> smallRegion = dealerListBean.getSmallRegion();
            for (ContactResponse.DealerListBean.SmallRegionBean smallRegionBean : smallRegion) {
                ContactDealerBeanLevel2 subItem = new ContactDealerBeanLevel2(smallRegionBean.getSmallRegName(),smallRegionBean.getSmallRegCode());
                dealerBeanLevel1.addSubItem(subItem);
            }
            mAdaptedDealerList.add(dealerBeanLevel1);
        }

    }



}

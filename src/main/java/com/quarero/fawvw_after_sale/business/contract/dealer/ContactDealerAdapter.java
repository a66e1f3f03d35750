/*
 * Drives a two-level expandable list of regions. Level-1 rows show a name and an arrow that
 * reflects whether the row is expanded, and a tap expands or collapses their children. Level-2
 * rows open another screen when tapped. The constructor maps each item type to a layout, and
 * convert casts the item to the bean class for that type, so only ContactDealerBeanLevel1 may
 * report type 1 and only ContactDealerBeanLevel2 may report type 2. For a level-2 tap, the
 * logged-in user's account type decides which screen opens.
 */
package com.quarero.fawvw_after_sale.business.contract.dealer;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gardevo.androidutil.ui.NavigatorUtil;
import com.gardevo.base_util.StringUtil;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.app.LoginInfoManager;
import com.quarero.fawvw_after_sale.business.contract.DealerResponse;
import com.quarero.fawvw_after_sale.business.login.UserInfoResponse;

import java.util.List;

public class ContactDealerAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Item type keys passed to addItemType and checked in convert; type 1 uses
     * item_contract_level1 and type 2 uses item_contract_level2.
     */
    public static final int CONTRACT_TYPE_LEVEL_1 = 1;//一级
    public static final int CONTRACT_TYPE_LEVEL_2 = 2;//二级


    public ContactDealerAdapter(@Nullable List<MultiItemEntity> data) {
        super(data);
        addItemType(CONTRACT_TYPE_LEVEL_1, R.layout.item_contract_level1);
        addItemType(CONTRACT_TYPE_LEVEL_2, R.layout.item_contract_level2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case CONTRACT_TYPE_LEVEL_1:
                ContactDealerBeanLevel1 item1 = (ContactDealerBeanLevel1) item;
                helper.setText(R.id.tv_name, item1.getName())
                        .setImageResource(R.id.iv, item1.isExpanded()?R.drawable.arrow_bottom:R.drawable.arrow_right);
                helper.itemView.setOnClickListener(view -> {
                    // The position is read when the tap happens rather than at bind time, because
                    // expanding or collapsing an earlier group shifts the rows below it.
                    int pos = helper.getAdapterPosition();
                    if (item1.isExpanded()) {
                            collapse(pos);
                    }else {
                        expand(pos);
                    }
                });
                break;
            case CONTRACT_TYPE_LEVEL_2:
                ContactDealerBeanLevel2 item2 = (ContactDealerBeanLevel2) item;
                helper.setText(R.id.tv_name, item2.getName());
                helper.itemView.setOnClickListener(v -> {
                    // Account types ROAD_RESCUE and DEALER_STAFF skip the region's dealer list and
                    // open the detail page of the dealer named in the user's ext info. Any other
                    // type passes the tapped region bean to ContactDealerListActivity, which reads
                    // its code. Both branches use the "Bundle" key that the target activities
                    // read.
                    UserInfoResponse.DataBean data = LoginInfoManager.getInstance().getUserInfoBean().getData();
                    if (StringUtil.equals("ROAD_RESCUE", data.getUserAccountType())
                            || StringUtil.equals("DEALER_STAFF", data.getUserAccountType())) {
                        DealerResponse.DataBean dataBean = new DealerResponse.DataBean(data.getExtInfo().getDealerName(), data.getExtInfo().getDealerCode());
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("Bundle", dataBean);
                        NavigatorUtil.jumpWithBundle(mContext, ContactDealerDetailActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("Bundle", item2);
                        NavigatorUtil.jumpWithBundle(mContext, ContactDealerListActivity.class, bundle);
                    }
                });
                break;
            default:
                break;
        }
    }

}

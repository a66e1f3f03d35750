/*
 * Renders each area as one row whose label comes from its region number, and on tap opens
 * ContactFawvwDetailActivity with a bundle holding the area itself, the fixed type "Area" and the
 * same computed label.
 */
package com.quarero.fawvw_after_sale.business.contract.area;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardevo.androidutil.ui.NavigatorUtil;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.business.contract.ContactFawvwDetailActivity;
import com.quarero.fawvw_after_sale.business.contract.ContactResponse;

import java.util.List;

public class ContactAreaAdapter extends BaseQuickAdapter<ContactResponse.FawvwAreaListBean, BaseViewHolder> {
    public ContactAreaAdapter(@Nullable List<ContactResponse.FawvwAreaListBean> data) {
        super(R.layout.item_contract_level1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactResponse.FawvwAreaListBean item) {
        // final so the click lambda captures exactly the label that is displayed.
        final String regionName;
        String tmpStr = item.getRegionNumber();
        // 去掉区号前面的0
        while (tmpStr.startsWith("0")) {
            tmpStr = tmpStr.substring(1, tmpStr.length());
        }
        tmpStr = tmpStr + "区";
        regionName = tmpStr;
        helper.setText(R.id.tv_name, regionName);
        helper.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("Bundle", item);
            bundle.putString("Type", "Area");
            bundle.putString("RegionName", regionName);
            NavigatorUtil.jumpWithBundle(mContext, ContactFawvwDetailActivity.class, bundle);
        });
    }
}

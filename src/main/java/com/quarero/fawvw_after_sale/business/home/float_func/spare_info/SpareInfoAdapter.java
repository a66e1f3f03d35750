/*
 * Adapts SpareInfoBean items to rows of an item layout, copying the four string fields into four
 * text views.
 */
package com.quarero.fawvw_after_sale.business.home.float_func.spare_info;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarero.fawvw_after_sale.R;

import java.util.List;

public class SpareInfoAdapter extends BaseQuickAdapter<SpareInfoBean, BaseViewHolder> {
    public SpareInfoAdapter(int layoutResId, @Nullable List<SpareInfoBean> data) {
        super(layoutResId, data);
    }

    /**
     * Runs for each bound row. Every field is set on each call, so a recycled row never shows the
     * previous item's text.
     */
    @Override
    protected void convert(BaseViewHolder helper, SpareInfoBean item) {
        helper.setText(R.id.tv_spare_name, item.getSpareName());
        helper.setText(R.id.tv_spare_no, item.getSpareNo());
        helper.setText(R.id.tv_suitable_car_type, item.getSuitableCarType());
        helper.setText(R.id.tv_recommand_price, item.getRecommandPrice());
    }
}

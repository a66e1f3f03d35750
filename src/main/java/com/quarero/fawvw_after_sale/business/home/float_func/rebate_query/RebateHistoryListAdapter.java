/*
 * Renders the flattened rebate history list with two row layouts, chosen by each item's type: year
 * headers, and quarter rows that show an amount.
 */
package com.quarero.fawvw_after_sale.business.home.float_func.rebate_query;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quarero.fawvw_after_sale.R;

import java.math.BigDecimal;
import java.util.List;

class RebateHistoryListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_YEAR = 1;
    public static final int TYPE_ITEM = 2;

    public RebateHistoryListAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(TYPE_YEAR, R.layout.item_common_header);
        addItemType(TYPE_ITEM, R.layout.item_rebate_histoty);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The view type comes from each item's getItemType, so the casts below line up with the
        // bean classes.
        switch (helper.getItemViewType()) {
            case TYPE_YEAR:
                helper.setText(R.id.tv_name, ((RebateHistoryListLv1Bean) item).getYear());
                // Removes any click listener from header rows so they do not react to taps.
                helper.itemView.setOnClickListener(null);
                break;

            case TYPE_ITEM:
                RebateHistoryListLv2Bean rebateQueryListLevel2Bean = (RebateHistoryListLv2Bean) item;
                helper.setText(R.id.tv_season, rebateQueryListLevel2Bean.getSeason());
                // Truncates the amount to two decimals without rounding up, e.g. 12.349 shows as
                // "12.34"; toPlainString avoids exponent notation.
                String valueStr = new BigDecimal(rebateQueryListLevel2Bean.getMoney()).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
                helper.setText(R.id.tv_money, valueStr);
                break;

            default:
                break;
        }
    }
}

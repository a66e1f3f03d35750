/*
 * Renders each rebate line as a label and an amount with two decimals. The deduction entry always
 * shows as a negative value, and the two listed labels are drawn in the accent colour while every
 * other row keeps the regular colour.
 */
package com.quarero.fawvw_after_sale.business.home.float_func.rebate_query;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardevo.base_util.StringUtil;
import com.quarero.fawvw_after_sale.R;

import java.math.BigDecimal;
import java.util.List;

class RebateQueryAdapter extends BaseQuickAdapter<RebateQueryBean, BaseViewHolder> {
    /**
     * Labels whose rows are drawn in the accent colour, matched by exact string equality.
     */
    private String[] highLightStr = {"实际获得", "返利信息"};

    public RebateQueryAdapter(int layoutResId, @Nullable List<RebateQueryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RebateQueryBean item) {
        helper.setText(R.id.tv_item, item.getItem());
        // Truncates toward zero to two places rather than rounding: 12.349 becomes 12.34, and
        // -3.999 becomes -3.99.
        BigDecimal money = new BigDecimal(item.getMoney()).setScale(2, BigDecimal.ROUND_DOWN);
        // For the deduction label the sign is forced negative whatever the server sends: 5.00 and
        // -5.00 both display as -5.00.
        if (StringUtil.equals(item.getItem(), "合规检查扣款")) {
            money = money.abs().negate();
        }
        // toPlainString keeps very large or very small amounts out of exponent notation.
        String value = money.toPlainString();
        helper.setText(R.id.tv_money, value);
        // A recycled row first gets back the layout's colour, which a highlighted row changed.
        int regular = mContext.getResources().getColor(R.color.text_color_regular);
        ((TextView) helper.getView(R.id.tv_item)).setTextColor(regular);
        ((TextView) helper.getView(R.id.tv_money)).setTextColor(regular);
        // Only the label has to match. The loop stops at the first hit because a single colour
        // applies.
        for (String str : highLightStr) {
            if (StringUtil.equals(str, item.getItem())) {
                int color = mContext.getResources().getColor(R.color.colorAccent);
                TextView tv_item = helper.getView(R.id.tv_item);
                TextView tv_money = helper.getView(R.id.tv_money);
                tv_item.setTextColor(color);
                tv_money.setTextColor(color);
                break;
            }
        }
    }

}

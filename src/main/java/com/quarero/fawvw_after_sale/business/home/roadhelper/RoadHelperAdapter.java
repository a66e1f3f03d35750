package com.quarero.fawvw_after_sale.business.home.roadhelper;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardevo.androidutil.device.DeviceUtil;
import com.gardevo.base_util.StringUtil;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.base.BaseKVBean;

import java.util.List;

/**
 * Shows BaseKVBean rows from item_road_helper_info, one key and value per row.
 */
public class RoadHelperAdapter extends BaseQuickAdapter<BaseKVBean, BaseViewHolder> {
    private Activity mActivity;

    public RoadHelperAdapter(Activity activity, @Nullable List<BaseKVBean> data) {
        super(R.layout.item_road_helper_info, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseKVBean item) {
        // A colon follows every key, so a key of 车主电话 shows as 车主电话:.
        helper.setText(R.id.tv_key, item.getKey() + ":");
        helper.setText(R.id.tv_value, item.getValue());
        // Only the row keyed 车主电话 shows the call button; the others hide it. Pressing it dials
        // that row's value through DeviceUtil.call.
        if (StringUtil.equals(item.getKey(), "车主电话")) {
            Button btnCall = helper.getView(R.id.btn_call);
            btnCall.setVisibility(View.VISIBLE);
            btnCall.setOnClickListener(v -> DeviceUtil.call(mActivity, item.getValue()));
        } else {
            // A row view that showed the phone may be bound again for another key.
            helper.getView(R.id.btn_call).setVisibility(View.GONE);
        }
    }
}

/*
 * Binds home-screen message records to rows showing each message's title, push time and content.
 */
package com.quarero.fawvw_after_sale.business.home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarero.fawvw_after_sale.R;

import java.util.List;

public class HomeMsgAdapter extends BaseQuickAdapter<MessageResponse.MsgReceiverVosBean, BaseViewHolder> {

    public HomeMsgAdapter(@Nullable List<MessageResponse.MsgReceiverVosBean> data) {
        super(R.layout.item_main_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageResponse.MsgReceiverVosBean item) {
        helper.setText(R.id.tv_msg_title, item.getMsgTittle());
        // The push time is shown as String.valueOf of its raw value with no date formatting,
        // unlike the rescue lists, which go through StringUtil.getDate.
        helper.setText(R.id.msg_time_tv, String.valueOf(item.getPushTime()));
        helper.setText(R.id.msg_content_tv, item.getMsgContent());
    }

}

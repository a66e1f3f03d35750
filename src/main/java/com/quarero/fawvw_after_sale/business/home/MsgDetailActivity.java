/*
 * Shows one message's title in the app bar and its body text, both taken from a parcelable passed
 * in the intent. It also records a page start and a message-center event in analytics.
 */
package com.quarero.fawvw_after_sale.business.home;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.gardevo.androidutil.base.BaseActivity;
import com.gardevo.androidutil.ui.appbar.AppBar;
import com.quarero.fawvw_after_sale.R;
import com.elranex.audisuper.behavioral.analysis.sdk.TimaAnalysis;

public class MsgDetailActivity extends BaseActivity {

    @BindView(R.id.appbar)
    AppBar mAppBar;
    @BindView(R.id.tv_msg_content)
    TextView mTvMsg;


    /**
     * Set in initData from the extra keyed Bundle. initView reads its title and content, so it
     * must be assigned before initView runs.
     */
    private MessageResponse.MsgReceiverVosBean mReceiverVosBean;

    @Override
    protected int getContentViewId() {
        return R.layout.avt_msg_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        TimaAnalysis.getInstance().onPageStart(this);
        TimaAnalysis.getInstance().addEvent("MessageCenter");
        mReceiverVosBean = getIntent().getExtras().getParcelable("Bundle");
    }

    @Override
    protected void initView() {
        mAppBar.setLeftBackAndVisible().setCenterText(mReceiverVosBean.getMsgTittle());
        mTvMsg.setText(mReceiverVosBean.getMsgContent());
    }

}

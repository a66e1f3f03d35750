/*
 * Shows the spare-part information screen: an app bar with a title and a back action, above a
 * vertical list of parts. On start it reports a page start and a named event to the analytics SDK.
 * It then fills the list with five identical parts built from fixed values.
 */
package com.quarero.fawvw_after_sale.business.home.float_func.spare_info;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.gardevo.androidutil.base.BaseActivity;
import com.gardevo.androidutil.ui.appbar.AppBar;
import com.quarero.fawvw_after_sale.R;
import com.elranex.audisuper.behavioral.analysis.sdk.TimaAnalysis;

import java.util.ArrayList;

public class SpareInfoActivity extends BaseActivity {
    @BindView(R.id.appbar)
    AppBar mAppbar;
    @BindView(R.id.et_spare_info)
    EditText mEtSpareInfo;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;

    @Override
    protected int getContentViewId() {
        return R.layout.avt_spare_info;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        TimaAnalysis.getInstance().onPageStart(this);
        TimaAnalysis.getInstance().addEvent("SparePartsInformation");
    }

    @Override
    protected void initView() {
        mAppbar.setCenterText("备件信息查询")
                .setLeftBackAndVisible();
        // The layout manager is set before the adapter, so the list can lay out its rows as soon
        // as it has data.
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<SpareInfoBean> list = new ArrayList<>();
        // Five rows, each a separate bean with the same fixed values.
        for (int i = 0; i < 5; i++) {
            SpareInfoBean bean = new SpareInfoBean("滤芯", "03H KISYNOO", "CC", "1898.99");
            list.add(bean);
        }
        mRvContent.setAdapter(new SpareInfoAdapter(R.layout.item_spare_info, list));
    }
}

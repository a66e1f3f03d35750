/*
 * Shows the current quarter's rebate figures for the logged-in dealer and links to the full
 * history. initData checks the user's post against three allowed roles (service director, parts
 * manager, general manager). Only then is the presenter asked for records, and the same flag
 * decides the layout and whether initView sets up the list or the no-permission text. When records
 * arrive, the callback keeps the whole list for the history screen and shows only the entry
 * matching the current year and quarter.
 */
package com.quarero.fawvw_after_sale.business.home.float_func.rebate_query;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.gardevo.androidutil.base.BaseViewActivity;
import com.gardevo.androidutil.ui.DensityUtil;
import com.gardevo.androidutil.ui.NavigatorUtil;
import com.gardevo.androidutil.ui.appbar.AppBar;
import com.gardevo.base_util.CollectionUtil;
import com.gardevo.base_util.DateUtil;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.app.LoginInfoManager;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.view.WatermarkView;
import com.quarero.fawvw_after_sale.custom.CommonItemDecoration;
import com.elranex.audisuper.behavioral.analysis.sdk.TimaAnalysis;

import java.util.ArrayList;
import java.util.Calendar;

import javax.annotation.Nullable;

public class RebateQueryActivity extends BaseViewActivity<RebateQueryPresenter> implements IRebateQueryContact.IView {


    @Nullable
    @BindView(R.id.appbar)
    AppBar mAppbar;
    @Nullable
    @BindView(R.id.tv_curr_season)
    TextView mTvCurrSeason;
    @Nullable
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @Nullable
    @BindView(R.id.btn_history)
    Button mBtnHistory;
    @Nullable
    @BindView(R.id.wv)
    WatermarkView mWatermarkView;
    @Nullable
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    private ArrayList<RebateQueryBean> mRebaseQueryBeans;
    private RebateQueryAdapter mAdapter;
    /**
     * Full record list from the last response, handed unchanged to the history screen.
     */
    private ArrayList<RebateQueryResponse.VoPageBean.DomainsBean> mResponse;
    private String[] grp = new String[]{"服务总监", "备件经理", "总经理"};
    /**
     * Set once in initData; read for the layout choice, in initView and to decide on the request.
     */
    private boolean hasPermission = false;


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        TimaAnalysis.getInstance().onPageStart(this);
        TimaAnalysis.getInstance().addEvent("RebateQuery");
        mRebaseQueryBeans = new ArrayList<>();
        String post = LoginInfoManager.getInstance().getUserInfoBean().getData().getExtInfo().getPost();
        // Exact string match on the post; a null post matches none and leaves the flag false.
        for (String s : grp) {
            if (s.equals(post)) {
                hasPermission = true;
                break;
            }
        }

        if (hasPermission) {
            mPresenter.doGetDealerYearAndQuartersByPage();
        }
    }

    /**
     * The layout depends on hasPermission, so this returns the full screen only if initData has
     * already run.
     */
    @Override
    protected int getContentViewId() {
       return hasPermission? R.layout.avt_rebate_query:R.layout.content_no_permission ;
    }

    @Override
    protected void initView() {
        mAppbar.setLeftBackAndVisible().setCenterText(R.string.rebate_query);
        if (hasPermission) {
            mTvCurrSeason.setText(getCurQuarter());
            mWatermarkView.setWartermarkText(String.valueOf(LoginInfoManager.getInstance().getUserInfoBean().getData().getUserName()));
            mRvContent.setLayoutManager(new LinearLayoutManager(this));

            mAdapter = new RebateQueryAdapter(R.layout.item_rebate_query, mRebaseQueryBeans);
            mRvContent.setAdapter(mAdapter);

            // Binding the adapter to the RecyclerView lets it show the empty-view layout while
            // there are no rows.
            mAdapter.bindToRecyclerView(mRvContent);
            mAdapter.setEmptyView(R.layout.content_empty_view);

            CommonItemDecoration decor = new CommonItemDecoration();
            decor.setLeftAndRightPadding(DensityUtil.getDpValue(this, 16));
            mRvContent.addItemDecoration(decor);
        } else {
            mTvEmpty.setText("无查看权限");
        }
    }

    /**
     * Builds the title from the device clock, e.g. current year Y in quarter 4 gives "Y年四季度"; a
     * quarter value outside 1–4 omits the numeral.
     */
    private String getCurQuarter() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Calendar.getInstance().get(Calendar.YEAR)).append("年");

        switch (DateUtil.getQuarter()) {
            case 1:
                stringBuilder.append("一");

                break;

            case 2:
                stringBuilder.append("二");

                break;

            case 3:
                stringBuilder.append("三");


                break;

            case 4:
                stringBuilder.append("四");

                break;

            default:

                break;
        }

        stringBuilder.append("季度");
        return stringBuilder.toString();
    }

    @Optional
    @OnClick({R.id.btn_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_history:
                Bundle bundle = new Bundle();
                // Passes the whole response list under "Bundle", the key RebateHistoryListActivity
                // reads.
                bundle.putSerializable("Bundle", mResponse);
                NavigatorUtil.jumpWithBundle(RebateQueryActivity.this, RebateHistoryListActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected RebateQueryPresenter getPresenter() {
        return new RebateQueryPresenter();
    }

    @Override
    public void onGetDealerYearAndQuartersByPage(ArrayList<RebateQueryResponse.VoPageBean.DomainsBean> response) {
        mResponse = response;

        adaptData(response);
        // Passes the rebuilt rows, which are empty when no record is for the current quarter, so
        // the empty view shows.
        mAdapter.setNewData(mRebaseQueryBeans);
        // The history button becomes visible only when at least one record came back.
        if (CollectionUtil.checkNotEmpty(response)) {
            mBtnHistory.setVisibility(View.VISIBLE);
        }
    }

    private void adaptData(ArrayList<RebateQueryResponse.VoPageBean.DomainsBean> response) {
        mRebaseQueryBeans.clear();

        // Adds rows only for a record whose year and quarter's first digit equal the current ones;
        // if several match, each one adds three more rows.
        for (RebateQueryResponse.VoPageBean.DomainsBean domainsBean : response) {

            if (Integer.valueOf(domainsBean.getYear()) == Calendar.getInstance().get(Calendar.YEAR) && Integer.valueOf(domainsBean.getQuarter().substring(0, 1)) == DateUtil.getQuarter()) {
                mRebaseQueryBeans.add(new RebateQueryBean("实际获得", domainsBean.getRebateList().get(0).getObtain()));
                mRebaseQueryBeans.add(new RebateQueryBean("商务政策返利", domainsBean.getRebateList().get(0).getBusinessPolicyRebate()));
                mRebaseQueryBeans.add(new RebateQueryBean("合规检查扣款", domainsBean.getRebateList().get(0).getDebit()));
            }
        }
    }
}

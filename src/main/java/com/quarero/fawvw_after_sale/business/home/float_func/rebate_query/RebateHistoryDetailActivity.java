/*
 * Shows one quarter's rebate record as three labelled amounts, under a title naming its year and
 * quarter. The history list passes the record in under the extra key "Bundle". initData reads the
 * record and fills the rows before initView creates the adapter over that same list, so the
 * adapter starts with the rows already in place. A watermark with the logged-in user's name
 * overlays the content.
 */
package com.quarero.fawvw_after_sale.business.home.float_func.rebate_query;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.gardevo.androidutil.base.BaseActivity;
import com.gardevo.androidutil.ui.appbar.AppBar;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.app.LoginInfoManager;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.view.WatermarkView;
import com.quarero.fawvw_after_sale.custom.CommonItemDecoration;

import java.util.ArrayList;

public class RebateHistoryDetailActivity extends BaseActivity {

    @BindView(R.id.appbar)
    AppBar mAppbar;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.wv)
    WatermarkView mWatermarkView;

    private RebateQueryAdapter mAdapter;
    /**
     * Rows for the adapter; initView hands this same list instance to the adapter, so it must
     * exist and be filled before then.
     */
    private ArrayList<RebateQueryBean> mRebaseQueryBeans;
    private RebateQueryResponse.VoPageBean.DomainsBean mDomainsBean;


    @Override
    protected int getContentViewId() {
        return R.layout.avt_rebate_history_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mRebaseQueryBeans = new ArrayList<>();
        // Expects the caller to have put a serializable record under "Bundle"; if the intent
        // carries no extras, getExtras returns null and this line fails.
        mDomainsBean = (RebateQueryResponse.VoPageBean.DomainsBean) getIntent().getExtras().getSerializable("Bundle");
        adaptData();
    }

    /**
     * Builds three rows from only the first entry of the record's rebate list: the amount actually
     * obtained, the business-policy rebate and the compliance-check deduction.
     */
    private void adaptData() {
        mRebaseQueryBeans.clear();
        mRebaseQueryBeans.add(new RebateQueryBean("实际获得", mDomainsBean.getRebateList().get(0).getObtain()));
        mRebaseQueryBeans.add(new RebateQueryBean("商务政策返利", mDomainsBean.getRebateList().get(0).getBusinessPolicyRebate()));
        mRebaseQueryBeans.add(new RebateQueryBean("合规检查扣款", mDomainsBean.getRebateList().get(0).getDebit()));
    }

    @Override
    protected void initView() {
        mAppbar.setCenterText(getCurQuarter()).setLeftBackAndVisible();
        mWatermarkView.setWartermarkText(String.valueOf(LoginInfoManager.getInstance().getUserInfoBean().getData().getUserName()));
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RebateQueryAdapter(R.layout.item_rebate_query, mRebaseQueryBeans);
        mRvContent.setAdapter(mAdapter);

        CommonItemDecoration decor = new CommonItemDecoration();
        decor.setLeftAndRightPaddingDP(16);
        mRvContent.addItemDecoration(decor);
    }


    /**
     * Builds the title from the record's year and the first character of its quarter string. For
     * example, year Y with quarter text starting with "3" gives "Y年三季度返利" (third-quarter rebate).
     * A digit outside 1–4 leaves out the numeral.
     */
    private String getCurQuarter() {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(mDomainsBean.getYear()).append("年");

        switch (Integer.valueOf(mDomainsBean.getQuarter().substring(0, 1))) {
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

        stringBuilder.append("季度返利");
        return stringBuilder.toString();
    }
}

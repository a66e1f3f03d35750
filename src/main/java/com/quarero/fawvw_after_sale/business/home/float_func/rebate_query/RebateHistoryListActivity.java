/*
 * Lists a dealer's past rebate records grouped by year, newest first, and opens the detail screen
 * for a tapped quarter. initData reads the record list from the extra "Bundle", sorts it and
 * flattens it into year headers, each followed by its quarter rows, in mAdaptedData. initView then
 * hands that list to the multi-type adapter. The click handler maps a quarter row back to its
 * source record by id and passes that record on under the same key.
 */
package com.quarero.fawvw_after_sale.business.home.float_func.rebate_query;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gardevo.androidutil.base.BaseActivity;
import com.gardevo.androidutil.ui.NavigatorUtil;
import com.gardevo.androidutil.ui.appbar.AppBar;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.custom.CommonItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public class RebateHistoryListActivity extends BaseActivity {

    @BindView(R.id.appbar)
    AppBar mAppbar;
    @BindView(R.id.rv_content)
    RecyclerView mContentRv;


    private ArrayList<RebateQueryResponse.VoPageBean.DomainsBean> mDomainsBeans;
    private ArrayList<MultiItemEntity> mAdaptedData;
    //已添加过表头的年份
    private HashSet<String> mYearList;
    private RebateHistoryListLv1Bean mCurrRebateHistotyListLv1Bean;
    private RebateHistoryListAdapter mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.content_rv_layout_with_appbar;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        mDomainsBeans = (ArrayList<RebateQueryResponse.VoPageBean.DomainsBean>) getIntent().getExtras().getSerializable("Bundle");
        mAdaptedData = new ArrayList<>();
        mYearList = new HashSet<>();

        adaptData();
    }


    @Override
    protected void initView() {
        mAppbar.setCenterText("历史记录").setLeftBackAndVisible();
        mContentRv.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new RebateHistoryListAdapter(mAdaptedData);
        mContentRv.setAdapter(mAdapter);
        mAdapter.expandAll();
        CommonItemDecoration decor = new CommonItemDecoration();
        decor.setLeftAndRightPaddingDP(16);
        mContentRv.addItemDecoration(decor);
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Header rows are skipped; only quarter rows open a detail, and only the first record
            // whose id matches is sent.
            if (!(mAdaptedData.get(position) instanceof RebateHistoryListLv1Bean)) {

                RebateHistoryListLv2Bean rebateHistotyListLv2Bean = (RebateHistoryListLv2Bean) mAdaptedData.get(position);

                for (RebateQueryResponse.VoPageBean.DomainsBean domainsBean : mDomainsBeans) {
                    if (domainsBean.getId() == rebateHistotyListLv2Bean.getId()) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("Bundle", domainsBean);
                        NavigatorUtil.jumpWithBundle(mContext, RebateHistoryDetailActivity.class, bundle);
                        break;
                    }
                }
            }
        });
    }

    private void adaptData() {

        // Orders by year descending, then within equal years by the quarter's first digit
        // descending. For example, (Y,1),(Y+1,1),(Y,3) becomes (Y+1,1),(Y,3),(Y,1). The middle
        // test is reached only for equal years, because the greater case returns first.
        Collections.sort(mDomainsBeans, (o1, o2) -> {

            if (Integer.valueOf(o1.getYear()) > Integer.valueOf(o2.getYear())) {
                return -1;

            } else if (Integer.valueOf(o1.getYear()) >= Integer.valueOf(o2.getYear())) {
                Integer jidu1 = Integer.valueOf(o1.getQuarter().substring(0, 1));
                Integer jidu2 = Integer.valueOf(o2.getQuarter().substring(0, 1));
                return jidu2 - jidu1;
            }
            return 1;
        });

//分类
        for (RebateQueryResponse.VoPageBean.DomainsBean domainsBean : mDomainsBeans) {

            // HashSet.add is true only for a year not yet seen, so each year gets one header.
            // Because the list is sorted by year, every quarter of that year follows its header
            // directly.
            if (mYearList.add(domainsBean.getYear())) {
                mCurrRebateHistotyListLv1Bean = new RebateHistoryListLv1Bean(domainsBean.getYear());
                mAdaptedData.add(mCurrRebateHistotyListLv1Bean);
            }

            // Each quarter row keeps the record id for the click lookup and shows the obtained
            // amount from the first rebate entry.
            mAdaptedData.add(new RebateHistoryListLv2Bean(getCurQuarter(Integer.valueOf(domainsBean.getQuarter().substring(0, 1))), domainsBean.getId(), domainsBean.getRebateList().get(0).getObtain()));

        }
    }

    /**
     * Turns a quarter number into its Chinese name, e.g. 2 gives "二季度"; numbers outside 1–4 give
     * just "季度".
     */
    private String getCurQuarter(int quarterIndex) {
        StringBuilder stringBuilder = new StringBuilder();
        switch (quarterIndex) {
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
}

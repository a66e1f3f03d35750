/*
 * Lists the dealers of one region. initData reads the region bean passed under "Bundle" and
 * requests dealers for its code. initView titles the screen with the same bean's name and builds
 * an adapter over an empty list. The presenter's answer arrives in onGetDealersByRegionCode, which
 * replaces the rows. Tapping a dealer opens ContactDealerDetailActivity through
 * ContactDealerListAdapter.
 */
package com.quarero.fawvw_after_sale.business.contract.dealer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.gardevo.androidutil.base.BaseViewActivity;
import com.gardevo.androidutil.ui.DensityUtil;
import com.gardevo.androidutil.ui.appbar.AppBar;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.business.contract.DealerResponse;
import com.quarero.fawvw_after_sale.custom.CommonItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ContactDealerListActivity extends BaseViewActivity<ContactDealerListPresenter> implements IContactDealerListContract.IView {

    @BindView(R.id.appbar)
    AppBar mAppbar;
    private ContactDealerListAdapter mAdapter;
    private List<DealerResponse.DataBean> mDataBeans;

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;

    private ContactDealerBeanLevel2 mDealerListBean;

    @Override
    protected int getContentViewId() {
        return R.layout.content_rv_layout_with_appbar;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // ContactDealerAdapter passes a ContactDealerBeanLevel2 here; getCode is the small-region
        // code sent as the query.
        mDealerListBean = getIntent().getExtras().getParcelable("Bundle");
        mPresenter.doGetDealersByRegionCode(mDealerListBean.getCode());
    }

    @Override
    protected ContactDealerListPresenter getPresenter() {
        return new ContactDealerListPresenter();
    }

    @Override
    protected void initView() {
        mAppbar.setLeftBackAndVisible().setCenterText(mDealerListBean.getName());
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ContactDealerListAdapter(new ArrayList<>());
        mRvContent.setAdapter(mAdapter);

        //列表item修饰：最后一条item有底部分割线及item左右margin
        CommonItemDecoration decor = new CommonItemDecoration();
        decor.setLeftAndRightPadding(DensityUtil.getDpValue(this,16.0F));
        mRvContent.addItemDecoration(decor);
    }

    @Override
    public void onGetDealersByRegionCode(DealerResponse response) {
        this.mDataBeans = response.getData();
        // Relies on mAdapter, which initView creates; the adapter starts empty, so the list stays
        // blank until this call.
        mAdapter.setNewData(mDataBeans);
    }
}

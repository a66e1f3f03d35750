/*
 * Hosts the document-share screen as a stack of fragments in one container. Opened with no extras,
 * it asks the presenter for the document and catalog lists, shows a directory fragment, and pushes
 * list and detail fragments as the user drills down. Opened with extras, it shows one document's
 * detail straight away. mLevel counts how deep the stack is, and mHeaderList keeps one title per
 * level, so going back restores the app bar text in step with the fragment back stack. The search
 * button shows only at level 1 and hands the loaded documents to the search screen.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.doc_share;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;

import com.gardevo.androidutil.base.BaseViewActivity;
import com.gardevo.androidutil.log.LogUtil;
import com.gardevo.androidutil.ui.NavigatorUtil;
import com.gardevo.androidutil.ui.appbar.AppBar;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.app.FawvwApplication;
import com.quarero.fawvw_after_sale.app.StatisticesUtil;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.response.AllCatalogsResponse;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.response.DocShareResponse;
import com.elranex.audisuper.behavioral.analysis.sdk.TimaAnalysis;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * 功能：文档分享 Activity
 */
public class DocShareActivity extends BaseViewActivity<DocShareDirPresenter> implements IDocShareListContract.IView {

    @BindView(R.id.appbar) AppBar mAppbar;
    private DocShareDirFragment mDocShareDirFragment;
    private FragmentTransaction mFragmentTransaction;
    private FragmentManager mSupportFragmentManager;
    /**
     * Starts at 1 for the directory screen. Each push adds one and each back press subtracts one;
     * at 1, back finishes the activity.
     */
    private int mLevel = 1;
    private ArrayList<DocShareResponse.DocumentsBean> mResponseDocuments;
    private ArrayList<AllCatalogsResponse.CatalogListBean> mResponseCatalog;
    private final int FROM_HOME = 1;//home页主面板进入
    private final int FROM_SEARCH = 2;//搜索页面进入
    /**
     * Set to FROM_SEARCH only in initData, which runs before initView reads it.
     */
    private int from = FROM_HOME;
    private LinkedList<String> mHeaderList = new LinkedList<>();//保存title信息

    @Override protected int getContentViewId() {
        return R.layout.avt_doc_share_dir;
    }

    @Override protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mSupportFragmentManager = getSupportFragmentManager();
        // Any non-empty extras means the screen was opened from search to show one document
        // directly. Opened from home it has no extras at all.
        if (getIntent().getExtras() != null && !getIntent().getExtras().isEmpty()) {
            from = FROM_SEARCH;
        }
        // Only the home entry loads the lists, creates the directory fragment and records page
        // statistics. From search, mResponseDocuments and mDocShareDirFragment stay null.
        if (from <= FROM_HOME) {
            TimaAnalysis.getInstance().onPageStart(this);
            TimaAnalysis.getInstance().addEvent("DocumentationShare");
            mPresenter.doGetDocList();
            mResponseDocuments = new ArrayList<>();
            mDocShareDirFragment = new DocShareDirFragment();
            StatisticesUtil.getInstance().savePage(this, "文档分享", true);
        }
    }

    @Override protected void initView() {
        mAppbar.setLeftBackAndVisible().setLeftClickListener(v -> onBackPressed());
        if (from > FROM_HOME) {
            // Set to 0 so the detail push below raises it to 1. That skips addToBackStack there,
            // so the first back press finishes the activity instead of popping.
            mLevel = 0;
            goToDocShareDetailFragment(getIntent().getExtras());
        } else {
            String docShareStr = getResources().getString(R.string.doc_share);
            mAppbar.setCenterText(docShareStr);
            // The root title is the first entry, so getLast restores it after popping back to
            // level 1.
            mHeaderList.add(docShareStr);
            setSearchVisible(true);
            mFragmentTransaction = mSupportFragmentManager.beginTransaction();
            // Added without a back stack entry, so the directory fragment stays under every pushed
            // fragment.
            mFragmentTransaction.add(R.id.container, mDocShareDirFragment);
            mFragmentTransaction.commit();
        }

    }

    @Override protected DocShareDirPresenter getPresenter() {
        return new DocShareDirPresenter<>();
    }

    //跳转到二三级目录
    public void goToDocShareListFragment(Bundle bundle) {
        // For example, opening a catalog from the root takes level 1 to 2, and the transaction is
        // tagged "2".
        mLevel++;
        setSearchVisible(false);
        String headerStr = bundle.getString("catalogName");
        mAppbar.setCenterText(headerStr);
        mHeaderList.add(headerStr);
        DocShareListFragment fragment = new DocShareListFragment();
        // Passes the full catalog list so the list fragment can resolve children. It is null until
        // onGetDocList has run.
        bundle.putParcelableArrayList("mResponseCatalog", mResponseCatalog);
        fragment.setArguments(bundle);
        mSupportFragmentManager.beginTransaction()
                .add(R.id.container, fragment)
                .addToBackStack(String.valueOf(mLevel))
                .commit();
    }

    //跳转到文档显示详情
    public void goToDocShareDetailFragment(Bundle bundle) {
        mLevel++;
        setSearchVisible(false);
        // Both callers, the directory flow and the search extras, must carry the document under
        // the "Bundle" key.
        DocShareResponse.DocumentsBean documentsBean = bundle.getParcelable("Bundle");
        String headerStr = documentsBean.getName();
        mAppbar.setCenterText(headerStr);
        mHeaderList.add(headerStr);
        DocShareDetailFragment fragment = new DocShareDetailFragment<>();
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = mSupportFragmentManager.beginTransaction();
        // At level 1, when opened from search, the detail is the root and gets no back stack
        // entry. Deeper, it is tagged with its level like list fragments.
        if (mLevel != 1) {
            fragmentTransaction.addToBackStack(String.valueOf(mLevel));
        }
        fragmentTransaction.add(R.id.container, fragment).commit();
    }

    @Override public void onGetDocList(HashMap<String, Object> response) {
        // The map must hold a DocShareResponse under "doc" and an AllCatalogsResponse under
        // "catalog". The casts expect both lists to be ArrayLists.
        mResponseDocuments = (ArrayList<DocShareResponse.DocumentsBean>) ((DocShareResponse) response.get("doc")).getDocuments();
        mResponseCatalog = (ArrayList<AllCatalogsResponse.CatalogListBean>) ((AllCatalogsResponse)
                response.get("catalog")).getCatalogList();
        mDocShareDirFragment.updateView(mResponseDocuments, mResponseCatalog);
    }

    /**
     * 获取子目录
     */
    public AllCatalogsResponse.CatalogListBean getChildCatalog(int catalogLevel, int catalogId) {
        // catalogLevel counts depth from the top, where 1 is a top-level catalog; below 1 no
        // ancestor exists.
        if (catalogLevel < 1) {
            return null;
        }
        // The one-element array lets the lambda store the match; if several catalogs share the id,
        // the last one wins.
        AllCatalogsResponse.CatalogListBean[] tempCatalog = new AllCatalogsResponse.CatalogListBean[1];
        //得到当前目录的信息
        Observable.fromIterable(mResponseCatalog)
                .filter(catalogListBean -> catalogListBean.getId() == catalogId)
                .subscribe(catalogListBean -> tempCatalog[0] = catalogListBean);
        AllCatalogsResponse.CatalogListBean childCatalog = tempCatalog[0];
        //根据子目录到母目录
        if (childCatalog.getParentCatalogId() == 0) {//第一级目录直接返回
            return null;
        }
        // Builds the chain from the catalog up to its top-level ancestor, so the root ends up
        // last. Example: C(id 7, parent 3), B(3, parent 1), A(1, parent 0) gives [C, B, A].
        LinkedList<AllCatalogsResponse.CatalogListBean> catalogListBeans = new LinkedList<>();
        catalogListBeans.add(childCatalog);
        boolean end = false;
        while (!end) {
            // Each pass scans the whole list and moves childCatalog up whenever it meets the
            // current parent, so one pass can climb several steps.
            for (AllCatalogsResponse.CatalogListBean catalogListBean : mResponseCatalog) {
                if (catalogListBean.getId() == childCatalog.getParentCatalogId()) {
                    catalogListBeans.add(catalogListBean);
                    if (catalogListBean.getParentCatalogId() == 0) {//找到第一级目录直接跳出
                        end = true;
                        break;
                    }
                    childCatalog = catalogListBean;
                }
            }
        }
        // A level deeper than the chain has no answer; with [C, B, A], level 4 returns null.
        if (catalogListBeans.size() < catalogLevel) {
            return null;
        }
        // pollLast takes from the root end, so [C, B, A] yields A for level 1, B for level 2 and C
        // for level 3.
        for (int i = 0; i < catalogLevel; i++) {
            childCatalog = catalogListBeans.pollLast();
        }
        LogUtil.e("childCatalog:" + childCatalog + " catalogLevel:" + catalogLevel + " catalogId:" + catalogId);
        return childCatalog;
    }

    @Override public void onBackPressed() {
        // Pops one fragment and one title together so the back stack, mHeaderList and mLevel stay
        // in step. Reaching 1 brings search back.
        if (mLevel > 1) {
            mSupportFragmentManager.popBackStack();
            mHeaderList.pollLast();
            mAppbar.setCenterText(mHeaderList.getLast());
            mLevel--;
            if (mLevel == 1) {
                setSearchVisible(true);
            }
        } else {
            FawvwApplication.finishCurrentActivity();
        }

    }

    private void setSearchVisible(boolean isVisible) {
        if (isVisible) {
            // The handler reads mResponseDocuments on each tap, so search gets whatever list
            // onGetDocList has stored by then.
            mAppbar.setRightVisibility(isVisible).setRightDrawble(R.drawable.search).setRightClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("Bundle", mResponseDocuments);
                NavigatorUtil.jumpWithBundle(mContext, DocShareSearchActivity.class, bundle);
            });
        } else {
            // An empty listener replaces the search one so the hidden button does nothing.
            mAppbar.setRightVisibility(isVisible).setRightClickListener(v -> {
            });
        }

    }

    @Override protected void onDestroy() {
        super.onDestroy();
        StatisticesUtil.getInstance().savePage(this, "文档分享", false);
    }
}

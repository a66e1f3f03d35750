/*
 * Shows the first two levels of the shared-document tree and opens a list screen when a
 * subdirectory row is tapped. Root catalogs appear as expandable rows, with their next-level
 * subdirectories under them. updateView takes the server's documents and catalogs and builds mList
 * for the adapter, so initView must have run first. A tap filters the stored documents down to
 * those under the tapped subdirectory. It hands them, with the next level, the id and the name, to
 * DocShareActivity, which shows DocShareListFragment; catalog lookups go through the activity's
 * getChildCatalog.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.doc_share;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gardevo.androidutil.base.BaseFragment;
import com.gardevo.androidutil.log.LogUtil;
import com.gardevo.androidutil.ui.DensityUtil;
import com.gardevo.base_util.CollectionUtil;
import com.gardevo.base_util.ObjectUtil;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.bean.DocShareDirParentDir;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.bean.DocShareListRootDir;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.response.AllCatalogsResponse;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.response.DocShareResponse;
import com.quarero.fawvw_after_sale.custom.CommonItemDecoration;
import com.quarero.fawvw_after_sale.thridwrapper.ObserverWrapper;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

public class DocShareDirFragment extends BaseFragment {

    @BindView(R.id.rv_content)
    RecyclerView mContentRv;

    private DocShareDirAdapter mAdapter;

    /**
     * Set by casting getActivity() in initData, so this fragment must be hosted by a
     * DocShareActivity or that cast throws.
     */
    private DocShareActivity mActivity;

    /*资料列表（包含了根目录和父目录）*/
    private ArrayList<MultiItemEntity> mList;

    /**
     * Level of the rows shown as roots here; lookups and clicks use mCatalogLevel + 1, which is 2
     * in this fragment.
     */
    private int mCatalogLevel = 1;

    /*指定类型下的文件*/
    private ArrayList<DocShareResponse.DocumentsBean> mDirDocuments;

    /*服务端返回的所有文件*/
    private ArrayList<DocShareResponse.DocumentsBean> mResponseDocuments;

    /*服务端返回的所有目录*/
    private ArrayList<AllCatalogsResponse.CatalogListBean> mResponseCatalog;

    /*通过获取到的目录，解析出来的所有根目录的名字*/
    private LinkedList<String> mRootCatalogNameList;

    /*通过获取到的目录，解析出来的所有根目录的ID*/
    private LinkedList<Integer> mRootCatalogIdList;

    /*通过获取到的文件，解析出来的所有非根的目录的ID*/
    private LinkedList<Integer> mParentCatalogIdList;

    @Override
    protected int getContentViewId() {
        return R.layout.content_rv_layout;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mRootCatalogNameList = new LinkedList<String>();
        mRootCatalogIdList = new LinkedList<Integer>();
        mParentCatalogIdList = new LinkedList<Integer>();
        mList = new ArrayList<>();
        mDirDocuments = new ArrayList<DocShareResponse.DocumentsBean>();
        mActivity = (DocShareActivity) getActivity();
    }

    @Override
    protected void initView() {
        mContentRv.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter = new DocShareDirAdapter(mList);
        mContentRv.setAdapter(mAdapter);

        CommonItemDecoration decor = new CommonItemDecoration();
        // Rows are inset 32dp on the left and 16dp on the right, converted to pixels for this
        // screen.
        decor.setLeftPadding(DensityUtil.getDpValue(mContext, 32));
        decor.setRightPadding(DensityUtil.getDpValue(mContext, 16));
        mContentRv.addItemDecoration(decor);

        // Binding must come before setEmptyView by layout id and before getViewByPosition in the
        // click handler, since both work on the bound RecyclerView.
        mAdapter.bindToRecyclerView(mContentRv);
        mAdapter.setEmptyView(R.layout.content_empty_view);
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The int in the row's tag is taken as the tapped subdirectory's catalog id and is
                // what the filter below matches against.
                int id = (int) view.getTag();

                // mDirDocuments is reused on every click, so the previous tap's results are
                // dropped first.
                mDirDocuments.clear();
                // No scheduler is set, so the filter runs synchronously and mDirDocuments is
                // complete before the bundle below is built.
                Observable.fromIterable(mResponseDocuments)
                        .filter(new Predicate<DocShareResponse.DocumentsBean>() {
                            @Override
                            public boolean test(DocShareResponse.DocumentsBean documentsBean) throws Exception {
                                // A document is kept when the catalog that getChildCatalog returns
                                // for level mCatalogLevel + 1 and its catalog id has the tapped
                                // id; a null lookup drops it.
                                AllCatalogsResponse.CatalogListBean catalogListBean = mActivity.getChildCatalog(mCatalogLevel + 1, documentsBean.getCatalogId());
                                if (ObjectUtil.checkNull(catalogListBean)) {
                                    return false;
                                } else if (catalogListBean.getId() == id) {
                                    return true;
                                }
                                return false;
                            }
                        }).subscribe(new ObserverWrapper<DocShareResponse.DocumentsBean>() {
                    @Override
                    public void onNext(DocShareResponse.DocumentsBean documentsBean) {
                        mDirDocuments.add(documentsBean);
                    }
                });
                LogUtil.e("mDirDocuments: " + mDirDocuments.toString());

                Bundle bundle = new Bundle();
                // These keys are read back by DocShareListFragment.initData; the level passed on
                // here is 2.
                bundle.putInt("catalogLevel", mCatalogLevel +1);
                bundle.putInt("catalogId", id);
                // The name is read from the tapped row's tv_name view rather than from the data,
                // which needs the adapter bound to the RecyclerView.
                String name = ((TextView)mAdapter.getViewByPosition(position, R.id.tv_name)).getText().toString();
                bundle.putString("catalogName", name);
                bundle.putParcelableArrayList("Bundle", mDirDocuments);
                mActivity.goToDocShareListFragment(bundle);
            }
        });
    }

    /**
     * Builds the tree rows from a server result and does nothing unless both lists are non-empty;
     * rows are appended to mList and ids to mParentCatalogIdList without clearing either first.
     */
    public void updateView(ArrayList<DocShareResponse.DocumentsBean> responseDocuments,
                           ArrayList<AllCatalogsResponse.CatalogListBean> responseCatalog) {
        mResponseDocuments = responseDocuments;
        mResponseCatalog = responseCatalog;

        if (!CollectionUtil.checkEmpty(mResponseDocuments) && !CollectionUtil.checkEmpty(mResponseCatalog)) {
            // Sorts the caller's list in place by root catalog name, since only the reference was
            // stored.
            Collections.sort(mResponseDocuments, new Comparator<DocShareResponse.DocumentsBean>() {
                @Override
                public int compare(DocShareResponse.DocumentsBean o1, DocShareResponse.DocumentsBean o2) {
                    return o1.getRootCatalogName().compareTo(o2.getRootCatalogName());
                }
            });

            //1. 得到所有一级根目录
            for (AllCatalogsResponse.CatalogListBean catalogListBean : mResponseCatalog) {
                // A parent id of 0 marks a root catalog; roots keep the order of the catalog list,
                // and each adds a row even if no subdirectory follows.
                if (catalogListBean.getParentCatalogId() == 0) {
                    String name = catalogListBean.getName();
                    mRootCatalogNameList.add(name);

                    final int rootCatalogId = catalogListBean.getId();
                    mRootCatalogIdList.add(rootCatalogId);

                    DocShareListRootDir itemRoot = new DocShareListRootDir(name);
                    mList.add(itemRoot);

                    //2.根据目录，寻找到符合要求的非根下一级目录，并添加到item上去
                    for (DocShareResponse.DocumentsBean documentsBean : mResponseDocuments) {
                        // Only documents under this root that sit below it, not directly in it,
                        // can yield a subdirectory row.
                        if (documentsBean.getRootCatalogId() == rootCatalogId &&
                                documentsBean.getRootCatalogId() != documentsBean.getCatalogId()) {
                            // The level asked for is 2, the level of the rows shown under each
                            // root; a null result adds no row.
                            AllCatalogsResponse.CatalogListBean listBean = mActivity.getChildCatalog(mCatalogLevel + 1, documentsBean.getCatalogId());
                                if (!ObjectUtil.checkNull(listBean)) {
                                    String parentCatalogName = listBean.getName();

                                    // Ids are checked, so each subdirectory gets one row, and
                                    // two that share a name get one each.
                                    if (!mParentCatalogIdList.contains(listBean.getId())) {
                                        // mParentCatalogIdList spans all roots, so an id already
                                        // listed under an earlier root is not added again.
                                        mParentCatalogIdList.add(listBean.getId());

                                        DocShareDirParentDir itemDirParent = new DocShareDirParentDir(parentCatalogName, listBean.getId());
                                        itemRoot.addSubItem(itemDirParent);
                                    }
                                }

                        }
                    }
                }
            }
            // setNewData gives mList to the adapter, and expandAll opens every root so its
            // subdirectories show without a tap.
            mAdapter.setNewData(mList);
            mAdapter.expandAll();
        }
    }
}

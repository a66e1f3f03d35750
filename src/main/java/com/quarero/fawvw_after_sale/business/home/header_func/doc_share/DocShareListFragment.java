/*
 * Shows one directory below the root level: the files filed directly in it and one row per
 * distinct subdirectory at the next level, or, at level 4, every file passed in. Its arguments
 * (level, catalog id, name, documents under it and the catalog list) are read in initData. The
 * adapter is also created and filled there, before the view exists, and initView then attaches it.
 * Tapping a subdirectory filters the documents again and opens another list one level deeper
 * through DocShareActivity; tapping a file opens its detail screen.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.doc_share;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gardevo.androidutil.base.BaseFragment;
import com.gardevo.androidutil.log.LogUtil;
import com.gardevo.base_util.CollectionUtil;
import com.gardevo.base_util.ObjectUtil;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.bean.DocShareDirParentDir;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.response.AllCatalogsResponse;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.response.DocShareResponse;
import com.quarero.fawvw_after_sale.custom.CommonItemDecoration;
import com.quarero.fawvw_after_sale.thridwrapper.ObserverWrapper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.LinkedList;

public class DocShareListFragment extends BaseFragment {

    @BindView(R.id.rv_content)
    RecyclerView mContentRv;

    private DocShareListAdapter mAdapter;

    private DocShareActivity mActivity;

    /*上一目录传递下来的文件*/
    private ArrayList<DocShareResponse.DocumentsBean> mDocumentsBeans;

    /*服务端返回的所有目录*/
    private ArrayList<AllCatalogsResponse.CatalogListBean> mResponseCatalog;

    private ArrayList<MultiItemEntity> mList;

    /**
     * Catalog ids that already have a directory row, so each subdirectory is listed once.
     */
    private LinkedList<Integer> mParentCatalogIdList;

    /**
     * Id of this directory; documents whose catalog id equals it are listed here as files.
     */
    private int mCatalogId;

    /**
     * Level of this directory, 2 when opened from DocShareDirFragment; subdirectories are looked
     * up at mCatalogLevel + 1.
     */
    private int mCatalogLevel;

    private String mCatalogName;

    /*指定类型下的文件*/
    private ArrayList<DocShareResponse.DocumentsBean> mDirDocuments;

    @Override
    protected int getContentViewId() {
        return R.layout.content_rv_layout;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        //接收传递过来的参数
        Bundle bundle = getArguments();

        mDocumentsBeans = bundle.getParcelableArrayList("Bundle");

        mResponseCatalog = bundle.getParcelableArrayList("mResponseCatalog");

        mCatalogLevel = bundle.getInt("catalogLevel");

        mCatalogId = bundle.getInt("catalogId");

        mCatalogName = bundle.getString("catalogName");

        mActivity = (DocShareActivity) getActivity();

        mList = new ArrayList<>();

        //初始化点击目录下的文件列表，用于下一次点击事件传递过去
        mDirDocuments = new ArrayList<DocShareResponse.DocumentsBean>();

        mParentCatalogIdList = new LinkedList<Integer>();

        // Created here rather than in initView because adaptData, called next, fills it straight
        // away.
        mAdapter = new DocShareListAdapter(mList);

        adaptData();
    }

    @Override
    protected void initView() {
        mContentRv.setLayoutManager(new LinearLayoutManager(mContext));

        mContentRv.setAdapter(mAdapter);

        mAdapter.bindToRecyclerView(mContentRv);

        mContentRv.addItemDecoration(new CommonItemDecoration());
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only directory rows are DocShareDirParentDir; adaptData puts nothing else but
            // documents into mList.
            if (mList.get(position) instanceof DocShareDirParentDir) {
                // The tag was set to the directory's catalog id in DocShareListAdapter.convert.
                int id = (int) view.getTag();

                /*确定点击事件下的目录*/
                mDirDocuments.clear();
                // Runs synchronously, so mDirDocuments is filled before the bundle is built; the
                // filter keeps documents whose next-level catalog from getChildCatalog has the
                // tapped id.
                Observable.fromIterable(mDocumentsBeans)
                        .filter(new Predicate<DocShareResponse.DocumentsBean>() {
                            @Override
                            public boolean test(DocShareResponse.DocumentsBean documentsBean) throws Exception {
                                //确定所有属于这个目录的文件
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
                // Same keys DocShareDirFragment uses, so the next list fragment reads them in its
                // own initData; the level goes up by one on each step.
                bundle.putInt("catalogLevel", mCatalogLevel + 1);
                bundle.putInt("catalogId", id);
                String name = ((TextView)adapter.getViewByPosition(position, R.id.tv_name)).getText().toString();
                bundle.putString("catalogName", name);
                bundle.putParcelableArrayList("Bundle", mDirDocuments);

                mActivity.goToDocShareListFragment(bundle);
            } else {//文件
                //跳转到文件详情
                Bundle bundle = new Bundle();
                // The tapped document itself is passed whole under "Bundle" for the detail screen.
                bundle.putParcelable("Bundle", (DocShareResponse.DocumentsBean) mList.get(position));
                mActivity.goToDocShareDetailFragment(bundle);
            }
        });
    }

    private void adaptData() {
        // Without documents or catalogs nothing is added and the adapter keeps its empty list.
        if (!CollectionUtil.checkEmpty(mDocumentsBeans) && !CollectionUtil.checkEmpty(mResponseCatalog)) {
            //已是最后一级目录，直接添加所有文件
            if (mCatalogLevel == 4) {
                Observable.fromIterable(mDocumentsBeans)
                        .subscribe(new Consumer<DocShareResponse.DocumentsBean>() {
                            @Override
                            public void accept(DocShareResponse.DocumentsBean documentsBean) throws Exception {
                                mList.add(documentsBean);
                            }
                        });
            } else { //添加当前目录下的文件和下一级目录
                // Rows follow document order, so file rows and directory rows can be interleaved.
                for (DocShareResponse.DocumentsBean documentsBean : mDocumentsBeans) {
                    //添加当前目录下的文件
                    if (documentsBean.getCatalogId() == mCatalogId) {
                        mList.add(documentsBean);
                    }
                    //寻找当前目录下的目录
                    AllCatalogsResponse.CatalogListBean listBean = mActivity.getChildCatalog(mCatalogLevel + 1, documentsBean.getCatalogId());
                    if (!ObjectUtil.checkNull(listBean)) {
                        String parentCatalogName = listBean.getName();

                        // Deduplicated by id, so two subdirectories sharing a name get a row each.
                        if (!mParentCatalogIdList.contains(listBean.getId())) {
                            mParentCatalogIdList.add(listBean.getId());

                            DocShareDirParentDir itemDirParent = new DocShareDirParentDir(parentCatalogName, listBean.getId());
                            mList.add(itemDirParent);
                        }
                    }
                }
            }
            // mList is the same list given to the adapter's constructor; setNewData refreshes the
            // adapter with it.
            mAdapter.setNewData(mList);
            mAdapter.expandAll();
        }
    }
}

/*
 * Filters a list of document beans by a typed keyword and shows the matches in a list. A match is
 * a document whose name contains the keyword, or whose non-empty part code does. Tapping a match
 * opens DocShareActivity with that bean. initData must run before initView, because the adapter is
 * built over mAdaptedDocuments. initView must run before initEvent, which attaches its click
 * handler to mAdapter. Filtering runs only from the keyboard's search action.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.doc_share;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gardevo.androidutil.base.BaseActivity;
import com.gardevo.androidutil.ui.NavigatorUtil;
import com.gardevo.androidutil.ui.widget.SoftInputMethodUtil;
import com.gardevo.base_util.CollectionUtil;
import com.gardevo.base_util.StringUtil;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.response.DocShareResponse;
import com.quarero.fawvw_after_sale.custom.CommonItemDecoration;
import com.quarero.fawvw_after_sale.custom.SearchBar;

import java.util.ArrayList;
import java.util.List;

public class DocShareSearchActivity extends BaseActivity {

  @BindView(R.id.search_bar)
  SearchBar mSearchBar;
  @BindView(R.id.rv_content)
  RecyclerView mRvContent;

  /**
   * Full list received from the launching screen; searches read it but never change it.
   */
  private ArrayList<DocShareResponse.DocumentsBean> mDocumentsBeans;
  private DocShareListAdapter mAdapter;
  /**
   * The adapter and the click handler share this one list, so a clicked position indexes the same
   * entries that are on screen.
   */
  private List<MultiItemEntity> mAdaptedDocuments;

  @Override
  protected int getContentViewId() {
    return R.layout.avt_search;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);

    // Expects the launcher to put a Parcelable list of DocumentsBean under the key "Bundle".
    mDocumentsBeans = getIntent().getExtras().getParcelableArrayList("Bundle");
    mAdaptedDocuments = new ArrayList<>();
  }

  @Override
  protected void initView() {
    mSearchBar.setLeftBackAndVisible()
        .setCenterHint("标题/零件号")
        .setCenterListener((v, actionId, event) -> {
          boolean handled = false;
          // Only the search action filters; other actions return false so they keep their default
          // handling.
          if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchDocument();
            handled = true;
          }
          return handled;
        });

    mRvContent.setLayoutManager(new LinearLayoutManager(this));
    mRvContent.addItemDecoration(new CommonItemDecoration(16));
    mAdapter = new DocShareListAdapter(mAdaptedDocuments);
    mAdapter.bindToRecyclerView(mRvContent);
    mRvContent.setAdapter(mAdapter);
  }

  @Override
  protected void initEvent() {
    mAdapter.setOnItemClickListener((adapter, view, position) -> {
      Bundle bundle = new Bundle();
      // The cast holds because searchDocument adds only DocumentsBean objects to this list.
      bundle.putParcelable("Bundle",
          (DocShareResponse.DocumentsBean) mAdaptedDocuments.get(position));
      NavigatorUtil.jumpWithBundle(this, DocShareActivity.class, bundle);
    });
  }

  /**
   * 搜索文档数据
   * */
  private void searchDocument() {
    String keyword = mSearchBar.getSearchText();
    // Cleared first so each search replaces the previous results; an empty keyword skips the loop
    // and ends with an empty list and the toast.
    mAdaptedDocuments.clear();

    if (!StringUtil.checkEmpty(keyword)) {
      for (DocShareResponse.DocumentsBean doc: mDocumentsBeans) {
        // Case-sensitive substring match; the part code is checked only when the name fails, so a
        // document matching both is added once. Example: keyword "A1" on name "A1 guide" matches
        // without reading the part code.
        if (doc.getName().contains(keyword)) {
          mAdaptedDocuments.add(doc);
        } else {
          String partCode = doc.getPartCode();
          if (StringUtil.checkNotEmpty(partCode) && partCode.contains(keyword)) {
            mAdaptedDocuments.add(doc);
          }
        }
      }
    }

    // Shown whenever nothing matched, including an empty keyword.
    if (CollectionUtil.checkEmpty(mAdaptedDocuments)) {
      showToast("未找到相关文档");
    }

    // Hands the refreshed list to the adapter, then hides the keyboard that started the search.
    mAdapter.setNewData(mAdaptedDocuments);
    SoftInputMethodUtil.hideSoft(this);
  }
}

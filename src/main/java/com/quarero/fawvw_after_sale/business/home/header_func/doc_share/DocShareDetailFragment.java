/*
 * Shows one shared document passed under "Bundle". Type "edit" has its HTML content rendered in a
 * WebView, while type "upload" has the presenter download the file and, through onLoadDoc, show it
 * in the file viewer; any other type shows neither. Opening a document not yet marked read reports
 * it as read, and the watermark shows the logged-in user's name. initData reads the argument
 * before initAfterViewInflated uses it to choose the view.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.doc_share;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.gardevo.androidutil.base.BaseViewFragment;
import com.gardevo.base_util.StringUtil;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.app.LoginInfoManager;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.response.DocShareResponse;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.view.SuperFileView;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.view.WatermarkView;

/**
 * 功能：文档详情显示页面
 */
public class DocShareDetailFragment<P extends DocShareDetailPresenter> extends BaseViewFragment<DocShareDetailPresenter> implements
        IDocShareDetailContract.IView {

    @BindView(R.id.super_file_view) SuperFileView mSuperFileView;//文件浏览
    @BindView(R.id.webv_doc) WebView mWebViewDoc;//显示图文内容
    @BindView(R.id.water_mark_view)WatermarkView mWatermarkView;
    private DocShareResponse.DocumentsBean mDocumentsBean;

    @Override protected int getContentViewId() {
        return R.layout.avt_docshare_detail;
    }

    @Override protected DocShareDetailPresenter getPresenter() {
        return new DocShareDetailPresenter<>();
    }

    @Override protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mDocumentsBean = getArguments().getParcelable("Bundle");
        // isRead is a string, and any value other than "true" triggers the read report.
        if (!StringUtil.equals("true",mDocumentsBean.getIsRead())){
            mPresenter.doReadDocument(mDocumentsBean.getId());
        }
    }

    @Override protected void initView() {
        mWatermarkView.setWartermarkText(String.valueOf(LoginInfoManager.getInstance().getUserInfoBean().getData().getUserName()));
    }

    @Override protected void initAfterViewInflated(Bundle savedInstanceState) {
        if (StringUtil.equals(mDocumentsBean.getType(), "edit")) {
            mWebViewDoc.setVisibility(View.VISIBLE);
            mWebViewDoc.getSettings().setDefaultTextEncodingName("UTF-8");
            // Empty base URL and history URL; the content goes in as text/html in UTF-8, matching
            // the default encoding set above.
            mWebViewDoc.loadDataWithBaseURL("",mDocumentsBean.getContent(),"text/html","UTF-8","");
        } else if (StringUtil.equals(mDocumentsBean.getType(), "upload")) {
            mSuperFileView.setVisibility(View.VISIBLE);
            // The file view is made visible now, but it gets its content only when onLoadDoc
            // delivers the local path.
            mPresenter.downloadDoc(mDocumentsBean.getUrl());
        }
    }


    @Override public void onDestroy() {
        if (mSuperFileView != null) {
            // Stops the file display before the fragment is torn down.
            mSuperFileView.onStopDisplay();
        }
        super.onDestroy();
    }

    /**
     * Called by the presenter with the full local path once the file is ready.
     */
    @Override public void onLoadDoc(String fileFullPath) {
        mSuperFileView.displayFile(fileFullPath);
    }

    /**
     * Shows the presenter's error text, such as a failed download message, as a toast.
     */
    @Override public void onException(@NonNull Object err) {
        showToast(String.valueOf(err));
    }
}

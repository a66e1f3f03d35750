/*
 * Prepares document files for the detail view in the external storage root. downloadDoc fetches an
 * uploaded file by URL, naming it after the URL's last path segment; generateDoc writes HTML
 * content to "<id>.html". Both hand the full local path to onLoadDoc. doReadDocument reports a
 * document as read for the logged-in account. Both file methods set the shared mFileName, and the
 * completion path is built from it when the download finishes.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.doc_share;

import android.os.Environment;

import com.gardevo.androidutil.log.LogUtil;
import com.gardevo.base_util.StringUtil;
import com.quarero.fawvw_after_sale.app.LoginInfoManager;
import com.quarero.fawvw_after_sale.app.TimaPresenterWrapper;
import com.quarero.fawvw_after_sale.business.api.ApiBusiness;
import com.quarero.fawvw_after_sale.business.api.RequestHelper;
import com.quarero.fawvw_after_sale.business.api.RetrofitHelper;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.bean.ReadDocument;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.response.DocShareResponse;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import zlc.season.rxdownload2.RxDownload;

/**
 * 功能：下载文档并进行显示
 */
public class DocShareDetailPresenter<V extends IDocShareDetailContract.IView> extends TimaPresenterWrapper<V> implements
        IDocShareDetailContract.IPresenter {

    private String mFileName;
    /**
     * Downloads and generated files all go to the external storage root (/storage/emulated/0/ on a phone).
     */
    private String mFilePath = Environment.getExternalStorageDirectory().getPath() + "/";

    @Override public void downloadDoc(String docUrl) {
        mFileName = getFileName(docUrl);
        // An empty name stops here with an error sent through onException. For example, an empty
        // URL splits to [""] and gives "".
        if (StringUtil.checkEmpty(mFileName)) {
            LogUtil.e("文件名异常");
            mView.onException("文件名异常");
            return;
        }
        RxDownload.getInstance(mView.getContext())
                .download(docUrl, mFileName, mFilePath)
                .compose(ioAndLife())
                .subscribe(downloadStatus -> LogUtil.e("DownloadStatus: " + downloadStatus.getPercent()), throwable -> {
                    LogUtil.e("onError: " + throwable.getMessage());
                    mView.onException("文档下载失败: " + throwable.getMessage());
                }, () -> {
                    LogUtil.e("onComplete：" + mFilePath + mFileName);
                    mView.onLoadDoc(mFilePath + mFileName);
                });
    }

    @Override public void doReadDocument(int id) {
        ApiBusiness api = RetrofitHelper.getBusinessApi();
        RequestHelper requestHelper = new RequestHelper.Builder().path("after-Sale-Communication/DocumentService/readDocument").commonBuild();
        // Sends the account id, the document id and the string "true" as the read flag.
        ReadDocument readDocument = new ReadDocument(LoginInfoManager.getInstance().getAid(), id, "true");
        // The read report's result is not used; a failed request gets the shared error handling.
        api.readDocument(requestHelper.getQueryMap(), readDocument).compose(ioAndLife()).subscribe(response -> {
        }, this::timaOnError);
    }

    @Override public void generateDoc(DocShareResponse.DocumentsBean docContent) {
        // For example, document id 42 is written to "42.html" in the storage root.
        mFileName = docContent.getId() + ".html";
        File mFileFullPath = new File(mFilePath, mFileName);
        try {
            // createNewFile returns false when the file already exists, so an existing file is
            // left as is and its path is still passed on.
            if (mFileFullPath.createNewFile()) {
                // Closed also when the write throws.
                try (BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(mFileFullPath))) {
                    // getBytes uses the platform default charset.
                    bufferedOutputStream.write(docContent.getContent().getBytes());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogUtil.e("mFileFullPath: " + mFileFullPath.getPath());
        mView.onLoadDoc(mFileFullPath.getPath());
    }

    private String getFileName(String docUrl) {
        String[] split = docUrl.split("/");
        // "files/manual.pdf" gives "manual.pdf". An input whose split is empty, such as "/", gives
        // "".
        return (split.length > 0 ? split[split.length - 1] : "");
    }

}

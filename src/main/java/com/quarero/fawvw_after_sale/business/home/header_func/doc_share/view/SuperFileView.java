/*
 * Shows a local document inside this frame layout by wrapping a TbsReaderView that fills it. show
 * records the path and calls displayFile, which builds a Bundle holding the file path and a temp
 * folder under external storage. It then asks the reader through preOpen whether the file's
 * extension can be opened, and opens the file only when that returns true. The host calls
 * onStopDisplay to stop the reader; reader callback actions arrive at the empty onCallBackAction.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.doc_share.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.gardevo.androidutil.log.LogUtil;
import com.gardevo.base_util.StringUtil;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

/**
 * 介绍: 腾讯文档浏览控件封装
 */
public class SuperFileView extends FrameLayout implements TbsReaderView.ReaderCallback {
  private TbsReaderView mTbsReaderView;
  private String mPath;


  public SuperFileView(Context context) {
    this(context, null);
  }

  public SuperFileView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SuperFileView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The view registers itself as the reader's callback, so every reader action goes to
    // onCallBackAction.
    mTbsReaderView = new TbsReaderView(context, this);
    this.addView(mTbsReaderView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  /**
   * 功能:用TbsReaderView打开文档
   * 参数:data:文档路径
   */
  public void displayFile(String data) {
    // An empty or null path opens nothing and only logs an error.
    if (StringUtil.checkNotEmpty(data)) {
      Bundle bundle = new Bundle();
      bundle.putString("filePath", data);
      bundle.putString("tempPath", getTempPath());
      // When preOpen returns false, openFile is never called and the failure is only logged.
      boolean result = mTbsReaderView.preOpen(getFileType(data), false);
      if (result) {
        mTbsReaderView.openFile(bundle);
      } else {
        LogUtil.e("文档打开异常");
      }
    } else {
      LogUtil.e("文档路径异常");
    }
  }

  /**
   * 功能:获取文件临时存储路径
   * 参数:
   */
  private String getTempPath() {
    // Only the last folder level is created, since mkdir does not create missing parents.
    String path = Environment.getExternalStorageDirectory().getPath() + "/TbsReaderTemp";
    File tempDir = new File(path);
    if (!tempDir.exists()) {
      tempDir.mkdir();
    }
    return tempDir.getPath();
  }


  /**
   * Takes the text after the last dot, e.g. "/docs/report.v2.pdf" splits into "/docs/report",
   * "v2", "pdf" and gives "pdf"; a path with no dot returns the whole path.
   */
  private String getFileType(String path) {
    // 取最后一个"."之后的部分作为文件类型
    String[] split = path.split("\\.");
    String str = split[split.length - 1];
    LogUtil.e("split string: " + str);
    return str;
  }


  @Override
  public void onCallBackAction(Integer integer, Object o, Object o1) {

  }

  /**
   * 功能:停止文档展示
   * 参数:
   */
  public void onStopDisplay() {
    // Guards the stop call although the constructor always creates the reader.
    if (mTbsReaderView != null) {
      mTbsReaderView.onStop();
    }
  }

  /**
   * 功能:展示文档
   * 参数:文档路径
   */

  public void show(String data) {
    // The path is kept in mPath, but only this method reads it.
    mPath = data;
    displayFile(mPath);
  }


}

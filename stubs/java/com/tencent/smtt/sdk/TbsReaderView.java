// Stand-in for Tencent TBS's document reader view: no document renderer; it shows the path of the file it was given.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Shows which document it was asked to open.
 */
public class TbsReaderView extends FrameLayout {

    /**
     * Receives the reader's actions.
     */
    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private static final List<String> DOCUMENT_TYPES = Arrays.asList(
            "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt");

    private final TextView mFileText;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        mFileText = new TextView(context);
        mFileText.setGravity(Gravity.CENTER);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        mFileText.setPadding(padding, padding, padding, padding);
        addView(mFileText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Whether a document of this type (the file extension) can be shown.
     */
    public boolean preOpen(String fileType, boolean isDownload) {
        return fileType != null && DOCUMENT_TYPES.contains(fileType.toLowerCase(Locale.US));
    }

    /**
     * Shows the document named by the "filePath" entry.
     */
    public void openFile(Bundle bundle) {
        mFileText.setText("文档：" + bundle.getString("filePath"));
    }

    /**
     * Closes the document shown.
     */
    public void onStop() {
        mFileText.setText("");
    }
}

// Stand-in for RxDownload2's DownloadStatus: a small replacement written for this app
package zlc.season.rxdownload2.entity;

import java.util.Locale;

/**
 * Progress of a download: bytes written so far out of the total the server announced.
 */
public class DownloadStatus {

    private final long mDownloadSize;
    private final long mTotalSize;

    public DownloadStatus(long downloadSize, long totalSize) {
        mDownloadSize = downloadSize;
        mTotalSize = totalSize;
    }

    /**
     * For example "42.50%"; "0.00%" while the total is unknown.
     */
    public String getPercent() {
        double percent = mTotalSize > 0 ? mDownloadSize * 100.0 / mTotalSize : 0;
        return String.format(Locale.US, "%.2f%%", percent);
    }
}

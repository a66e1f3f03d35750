// Stand-in for RxDownload2's RxDownload: a small replacement written for this app, fetching with OkHttp
package zlc.season.rxdownload2;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * Downloads a URL into a file, reporting progress as it goes.
 */
public class RxDownload {

    private static RxDownload sInstance;

    private final OkHttpClient mClient = new OkHttpClient();

    private RxDownload() {
    }

    public static synchronized RxDownload getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new RxDownload();
        }
        return sInstance;
    }

    /**
     * Fetches the URL into savePath/saveName when subscribed. Emits the progress at each whole
     * percent, then completes once the file is written. An HTTP error or a failed write ends in
     * onError. Disposing cancels the request. A file left half written is deleted.
     */
    public Observable<DownloadStatus> download(String url, String saveName, String savePath) {
        return Observable.create(emitter -> {
            Call call = mClient.newCall(new Request.Builder().url(url).build());
            emitter.setCancellable(call::cancel);
            File file = new File(savePath, saveName);
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + url);
                }
                ResponseBody body = response.body();
                long total = body.contentLength();
                File dir = file.getParentFile();
                if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                long written = 0;
                long lastPercent = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) != -1 && !emitter.isDisposed()) {
                        out.write(buffer, 0, read);
                        written += read;
                        long percent = total > 0 ? written * 100 / total : -1;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            emitter.onNext(new DownloadStatus(written, total));
                        }
                    }
                } catch (IOException e) {
                    file.delete();
                    throw e;
                }
                if (emitter.isDisposed()) {
                    file.delete();
                    return;
                }
                if (total <= 0) {
                    emitter.onNext(new DownloadStatus(written, written));
                }
                emitter.onComplete();
            } catch (IOException e) {
                emitter.tryOnError(e);
            }
        });
    }
}

/*
 * OkHttp invokes onFailure or onResponse on its own thread; both funnel into listener calls posted
 * to the main-thread handler, with onResponse streaming the body to the file in 8 KB chunks.
 */
package com.zalvodex.acuraapisdk.http;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes a download's response body to a file and reports progress, success or failure to an
 * OnDownloadListener on the main thread.
 */
public class DownloadCallback implements Callback {

    /** What a download tells its caller; every call comes on the main thread. */
    public interface OnDownloadListener {
        void onDownloadStart();

        /** progress: 0..100 */
        void onDownloading(int progress);

        void onDownloadSuccess();

        void onDownloadFailed(Exception e);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final File file;
    private final OnDownloadListener listener;

    public DownloadCallback(File file, OnDownloadListener listener) {
        this.file = file;
        this.listener = listener;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        failed(e);
    }

    @Override
    public void onResponse(Response response) throws IOException {
        // A non-2xx status is reported as an IOException naming the code, e.g. "HTTP 404", and the
        // file is never opened.
        if (!response.isSuccessful()) {
            failed(new IOException("HTTP " + response.code()));
            return;
        }
        ResponseBody body = response.body();
        // contentLength is -1 when the length is unknown; then total > 0 fails, no progress is
        // posted, and only the final success arrives.
        long total = body.contentLength();
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastProgress = -1;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    // Worked: 4096 done of 16384 total gives 4096*100/16384 = 25. Multiplying in
                    // long before dividing keeps small fractions from truncating to 0.
                    final int progress = (int) (done * 100 / total);
                    // Only whole-percent changes are posted, so a large file sends at most 101
                    // progress calls, not one per chunk.
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        handler.post(() -> listener.onDownloading(progress));
                    }
                }
            }
            out.flush();
        } catch (IOException e) {
            // Removes the partial file so a truncated download is not left behind.
            file.delete();
            failed(e);
            return;
        }
        // Posted only after the try block has closed both streams, so the file is complete when
        // the listener hears success.
        handler.post(listener::onDownloadSuccess);
    }

    private void failed(Exception e) {
        handler.post(() -> listener.onDownloadFailed(e));
    }
}

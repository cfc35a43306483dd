package com.zalvodex.acuraapisdk.http;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.io.File;

/**
 * The app's one OkHttp client for plain file downloads (update packages, images).
 */
public class OKClientManager {

    private static OKClientManager instance;
    private final OkHttpClient client = new OkHttpClient();

    /**
     * Lazy singleton; synchronized so two threads cannot each build an instance.
     */
    public static synchronized OKClientManager getInstance() {
        if (instance == null) {
            instance = new OKClientManager();
        }
        return instance;
    }

    /** Downloads url into file in the background; listener hears start, progress and the end. */
    public void download(String url, File file, DownloadCallback.OnDownloadListener listener) {
        // onDownloadStart runs on the calling thread, before the request is queued.
        listener.onDownloadStart();
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new DownloadCallback(file, listener));
    }
}

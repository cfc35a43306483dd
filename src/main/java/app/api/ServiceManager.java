/*
 * Owns one OkHttp client that is shared by every Retrofit service and by the file upload. init
 * records the application contexts and fills AppInfo with the package's version name and code.
 * getService rebuilds Retrofit only when ApiClient's base URL has changed, so a new URL applies to
 * services created afterwards, while services created earlier keep the old address. uploadFiles
 * builds a multipart request, wraps its body to report progress, and runs it through the same
 * execute chain as the other calls before handing the parsed UploadResponse to the callback.
 */
package app.api;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.zalvodex.acuraapisdk.dto.Response.UploadResponse;
import com.zalvodex.acuraapisdk.dto.base.RequestBuilder;
import com.zalvodex.acuraapisdk.networklib.http.ResponseThrowable;
import com.zalvodex.acuraapisdk.networklib.http.RxAdapter;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import app.callback.UploadCallback;
import app.util.AppInfo;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services against ApiClient's base URL, runs their calls (io thread, results
 * on the main thread, server error codes turned into ResponseThrowable) and uploads files.
 */
public class ServiceManager {
    /** Multipart POST: one "messageheader" JSON part and one "file" part per file. */
    private static final String UPLOAD_PATH = "file/upload";

    /**
     * Both fields hold the Application passed to init and stay null until init runs; uploadFiles
     * passes context on to execute.
     */
    public static Context context;
    public static Context appContext;

    private static ServiceManager instance;

    private final OkHttpClient client = new OkHttpClient();
    private Retrofit retrofit;
    private String retrofitUrl;

    public static void init(Application application) {
        context = application;
        appContext = application.getApplicationContext();
        try {
            // Reads this app's own package with no extra flags. If the lookup fails, the stack
            // trace is printed and the AppInfo fields keep their earlier values.
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            AppInfo.version = info.versionName;
            AppInfo.buildNumber = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static synchronized ServiceManager getInstance() {
        if (instance == null) {
            instance = new ServiceManager();
        }
        return instance;
    }

    /** ApiClient's base URL, ending in '/' as Retrofit needs. */
    private static String baseUrl() {
        String url = ApiClient.getInstance().getBaseUrl();
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Synchronized so that retrofit and retrofitUrl are always read and replaced as a pair; a
     * thread can never pair a new Retrofit with the old URL.
     */
    public synchronized <T> T getService(Class<T> service) {
        String url = baseUrl();
        if (retrofit == null || !url.equals(retrofitUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitUrl = url;
        }
        // The returned proxy resolves each annotated path against the base URL that was current
        // when the Retrofit was built.
        return retrofit.create(service);
    }

    public <T> T create(Class<T> service) {
        return getService(service);
    }

    public <T> T getApi(Class<T> service) {
        return getService(service);
    }

    @SuppressWarnings("unchecked")
    public <T> Observable<T> execute(Observable<T> observable, Context context) {
        return observable.compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * wrap and executeNoLoading apply exactly the same chain as execute.
     */
    public <T> Observable<T> wrap(Observable<T> observable, Context context) {
        return execute(observable, context);
    }

    public <T> Observable<T> executeNoLoading(Observable<T> observable, Context context) {
        return execute(observable, context);
    }

    public void uploadFile(File file, UploadCallback<UploadResponse> callback) {
        uploadFiles(Collections.singletonList(file), callback);
    }

    public void uploadFiles(List<File> files, UploadCallback<UploadResponse> callback) {
        // The header part is built when this method is called, so it carries whatever session
        // RequestBuilder sees at that moment. All files share the field name "file", and an empty
        // list yields a body with only the header part.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("messageheader", new Gson().toJson(RequestBuilder.createMessageHeader()));
        for (File file : files) {
            builder.addFormDataPart("file", file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        Request request = new Request.Builder()
                .url(baseUrl() + UPLOAD_PATH)
                .post(new ProgressBody(builder.build(), callback))
                .build();
        // Runs synchronously on the caller's thread, before the request is scheduled.
        callback.onStart();
        // fromCallable defers the blocking OkHttp call until subscribe, and execute's schedulers
        // move that work off the calling thread.
        execute(Observable.fromCallable(() -> {
            try (Response response = client.newCall(request).execute()) {
                // A non-2xx HTTP status becomes a ResponseThrowable carrying the status code and
                // message, and it reaches callback.onError.
                if (!response.isSuccessful()) {
                    throw new ResponseThrowable(response.code(), response.message());
                }
                // The body is read to a string inside the try block, before try-with-resources
                // closes the response.
                return new Gson().fromJson(response.body().string(), UploadResponse.class);
            }
        }), context).subscribe(callback::onSuccess, callback::onError);
    }

    /** Reports the share of the request body written so far, in percent, on the main thread. */
    private static class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final UploadCallback<?> callback;

        ProgressBody(RequestBody body, UploadCallback<?> callback) {
            this.body = body;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // MultipartBody reports -1 when the length of any part is unknown. In that case total
            // is not positive and progress jumps straight to 100 on the first write.
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;
                // Starts at -1 so that the very first write always produces a report, even one of
                // 0.
                int percent = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    // For example, total 2,000,000 and written 500,000 give 500,000 × 100 /
                    // 2,000,000 = 25. The multiplication is done in long before the division.
                    int now = total > 0 ? (int) (written * 100 / total) : 100;
                    // Reports only when the whole percent changes, so one pass over the body posts
                    // at most 101 updates.
                    if (now != percent) {
                        percent = now;
                        AndroidSchedulers.mainThread().scheduleDirect(() -> callback.onProgress(now));
                    }
                }
            });
            body.writeTo(counting);
            // Okio.buffer keeps the last bytes in its own buffer. Without this flush, those bytes
            // would never reach the real sink and the final percentage would never be counted.
            counting.flush();
        }
    }
}

/*
 * Reacts to a file download's lifecycle. On start it shows a loading message, and on failure it
 * dismisses it. On success it shows a toast, dismisses loading, runs a media scan of the saved
 * file on a background thread, and posts a `DownloadCompleteEvent` on the default EventBus so
 * other components can refresh.
 */
package app.util;

import android.content.Context;

import com.zalvodex.acuraapisdk.http.DownloadCallback;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.concurrent.Executors;

import app.dialog.LoadingManager;
import app.event.DownloadCompleteEvent;

public final class ImageDownloadListener implements DownloadCallback.OnDownloadListener {


    /**
     * 上下文对象
     */
    public final Context context;

    /**
     * 保存的全文件路径
     */
    public final File file;

    public ImageDownloadListener(Context context,File file){
        this.context = context;
        this.file = file;
    }

    @Override
    public void onDownloadSuccess() {
        ToastUtils.showToast(context,"下载成功");

        LoadingManager.getInstance().dismissLoading();

        // Each success creates its own single-thread executor to run `ScanFileTask`, so the media
        // scan runs off the callback's thread.
        Executors.newSingleThreadExecutor().execute(new ScanFileTask(this));

        EventBus.getDefault().post(new DownloadCompleteEvent());
    }

    @Override
    public void onDownloading(int progress) {

    }

    @Override
    public void onDownloadFailed(Exception e) {
        LoadingManager.getInstance().dismissLoading();
    }

    @Override
    public void onDownloadStart() {
        LoadingManager.getInstance().showLoadingWithMessage(context,"下载中...");
    }
}

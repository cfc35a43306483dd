package app.util;

/**
 * Runs the media scan of the listener's file with the listener's context, so it can execute on a
 * background thread.
 */
public class ScanFileTask implements Runnable{

    /**
     * 图片下载成功后回调
     */
    public final ImageDownloadListener listener;

    public ScanFileTask(ImageDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        MediaScanner.scanFile(listener.context,listener.file);
    }
}

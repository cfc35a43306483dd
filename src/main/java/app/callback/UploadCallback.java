package app.callback;

/**
 * Listener for a file upload; ServiceManager calls it on the main thread. Only onSuccess must be
 * written, the rest do nothing unless overridden.
 */
public abstract class UploadCallback<T> {

    public void onStart() {
    }

    public void onProgress(int percent) {
    }

    public void onError(Throwable e) {
    }

    /**
     * Called at most once, and never for an upload that reached onError.
     */
    public abstract void onSuccess(T response);
}

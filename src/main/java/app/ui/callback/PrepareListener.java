package app.ui.callback;

/**
 * Single callback invoked once something has finished preparing.
 */
public interface PrepareListener {
    void onPrepared();
}

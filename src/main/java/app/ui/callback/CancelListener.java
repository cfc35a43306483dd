package app.ui.callback;

/**
 * Single callback invoked when the user cancels an operation.
 */
public interface CancelListener {
    void onCancelled();
}

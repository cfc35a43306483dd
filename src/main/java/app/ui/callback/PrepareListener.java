package app.ui.callback;

/**
 * Single callback invoked once the submitted info has been accepted.
 */
public interface PrepareListener {
    void onInfoSubmitted();
}

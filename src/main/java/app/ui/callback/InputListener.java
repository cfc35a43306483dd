package app.ui.callback;

/**
 * Callback for an input field: clear, text change, start and stop.
 */
public interface InputListener {
    void onClear();
    void onInputChanged(String content);

    void onInputStart();
    void onInputStop();
}

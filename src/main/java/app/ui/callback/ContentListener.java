package app.ui.callback;

/**
 * Callback for PIN check, set and reset results.
 */
public interface ContentListener {
    void onPinReset();
    void onResetPinFailed(String message);
    void onPinSet();
    void onSetPinFailed(String message);
    void onPinChecked(String pin);
    void onPinCheckFailed(String pin, int leftNum, int leftTime,int type);
}

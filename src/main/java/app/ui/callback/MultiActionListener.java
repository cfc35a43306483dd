package app.ui.callback;

/**
 * Lifecycle callback for an action that can start, succeed, fail or cancel.
 */
public interface MultiActionListener {
    void onPhoneVerified();
    void onSuccess();
    void onFailure();
    void onCancel();
}

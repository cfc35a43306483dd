package app.ui.callback;

/**
 * Callback for changing the bound phone: phone verified, code sent or not, phone updated.
 */
public interface MultiActionListener {
    void onPhoneVerified();
    void onCodeSent();
    void onCodeSendFailed();
    void onPhoneUpdated();
}

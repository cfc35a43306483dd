package app.ui.callback;

/**
 * Callback for the PIN reset by phone: SMS checked, service phone loaded, code sent or not.
 */
public interface InputListener {
    void onSmsChecked();
    void onServicePhoneLoaded(String phone);

    void onCodeSent();
    void onCodeSendFailed();
}

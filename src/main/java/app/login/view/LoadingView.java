package app.login.view;

/**
 * View for the password reset: code sent or not, password reset.
 */
public interface LoadingView {
    void onCodeSent();

    void onCodeSendFailed();

    void onPasswordReset();
}

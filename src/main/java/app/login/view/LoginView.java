package app.login.view;

/**
 * Destinations chosen by LoginPresenter2.checkLoginState.
 */
public interface LoginView {
    void showReadClause(int type);

    void showCompleteInfo();

    void navigateToMain();

    void showLoginFailed();

    void navigateHome(int type);
}

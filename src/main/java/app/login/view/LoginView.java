/*
 * Start-up outcomes; LoginPresenter2.checkLoginState calls at most one of them per check.
 */
package app.login.view;

public interface LoginView {
    void showReadClause(int type);

    void showCompleteInfo();

    void navigateToIntentionOrders();

    void showLoginFailed();

    void navigateHome(int type);
}

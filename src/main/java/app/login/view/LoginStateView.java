package app.login.view;

/**
 * View for the login landing state.
 */
public interface LoginStateView {
    // 显示登录页
    void showLoginPage();

    // 显示登录错误
    void showLoginError();
}

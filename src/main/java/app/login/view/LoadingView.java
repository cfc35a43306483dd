package app.login.view;

/**
 * View for loading and empty states.
 */
public interface LoadingView {
    void showLoading();

    void hideLoading();

    void showEmpty();
}

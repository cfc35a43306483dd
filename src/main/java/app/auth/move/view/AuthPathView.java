/*
 * Callback a presenter uses to hand a view one authentication path string.
 */
package app.auth.move.view;

public interface AuthPathView {
    void showAuthPath(String path);
}

/*
 * Receives the config string that ConfigPresenter.loadConfig fetched by key.
 */
package app.login.view;

public interface ConfigView {
    void showConfigValue(String value);
}

/*
 * Single-callback view that receives one string value to display.
 */
package app.login.view;

public interface ValueView {
    void showValue(String value);
}

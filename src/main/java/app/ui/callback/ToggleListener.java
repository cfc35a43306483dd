/*
 * Callback with separate notifications for open, close and toggle.
 */
package app.ui.callback;

public interface ToggleListener {
    void onOpen();
    void onClose();
    void onToggle();
}

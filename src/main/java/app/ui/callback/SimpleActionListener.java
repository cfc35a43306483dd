/*
 * Single callback with no arguments, called when an action has completed.
 */
package app.ui.callback;

public interface SimpleActionListener {
    void onAction();
}

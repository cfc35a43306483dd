/*
 * Callbacks to show an action hint and to mark an action's start and end.
 */
package app.login.view;

public interface ActionView {
	void showActionHint();

	void onActionStart();
	void onActionEnd();
}

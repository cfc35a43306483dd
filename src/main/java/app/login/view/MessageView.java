/*
 * Implemented by screens that take one plain message string.
 */
package app.login.view;

/**
 * 显示消息
 */
public interface MessageView {
	void showMessage(String msg);

}

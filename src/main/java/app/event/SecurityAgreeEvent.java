package app.event;

/**
 * Posted when the user agrees in UserSecurtyPopupWindow.
 */
public class SecurityAgreeEvent {
}

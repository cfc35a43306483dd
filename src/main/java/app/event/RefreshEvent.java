package app.event;

/**
 * Asks open screens to reload their data (the maintenance order detail reloads its order).
 */
public class RefreshEvent {
}

package app.event;

/**
 * Posted when the DVR connection state changed; screens showing the DVR entry redraw it.
 */
public class DvrEvent {
}

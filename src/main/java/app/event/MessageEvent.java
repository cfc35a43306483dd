package app.event;

/**
 * Posted when the travel-note list should reload; type 256 also clears its filter, 257 only
 * reloads.
 */
public class MessageEvent {

    /**
     * Only 256 and 257 have a meaning for the travel-note list.
     */
    public final int type;

    public MessageEvent(int type) {
        this.type = type;
    }
}

package app.event;

/**
 * Posted with 1 when there are unread messages, 0 when there are none.
 */
public class UnreadTipEvent {
    private final int count;

    /**
     * count is a flag, 1 or 0, not the number of unread messages.
     */
    public UnreadTipEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}

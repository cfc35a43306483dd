package app.event;

/**
 * Posted with each repair list page: how many repair records still wait for a comment.
 */
public class CommentCountEvent {
    private final int count;

    /**
     * The count is stored unchanged. Zero means no repair record waits for a comment.
     */
    public CommentCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}

package app.event;

/**
 * Posted by the archive presenter with the picture, video and event counts of one archive source
 * (0 cloud, 1 local); the archive tabs of that source show them.
 */
public class CountEvent {
    private final int[] counts;
    private final int source;

    /**
     * The parameter named type is stored as source. The array is kept as passed, not copied.
     */
    public CountEvent(int[] counts, int type) {
        this.counts = counts;
        this.source = type;
    }

    public int[] getCounts() {
        return counts;
    }

    public int getSource() {
        return source;
    }
}

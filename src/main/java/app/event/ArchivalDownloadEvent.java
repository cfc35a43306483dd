package app.event;

/**
 * Posted when an archive list of one source and type changed its items; the other archive lists
 * reload.
 */
public class ArchivalDownloadEvent {
    private final int source;
    private final int type;

    /**
     * Both values are stored as given; no range is checked.
     */
    public ArchivalDownloadEvent(int source, int type) {
        this.source = source;
        this.type = type;
    }

    public int getSource() {
        return source;
    }

    public int getType() {
        return type;
    }
}

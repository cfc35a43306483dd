package app.event;

/**
 * Posted when a travel note is liked (praise 1) or unliked (praise 0) on its detail screen;
 * position is the note's place in the travel list.
 */
public class PraiseChangedEvent {

    private final int praise;
    private final int position;

    /**
     * praise is 1 for liked and 0 for unliked; position is the travel-list row to update.
     */
    public PraiseChangedEvent(int praise, int position) {
        this.praise = praise;
        this.position = position;
    }

    public int getPraise() {
        return praise;
    }

    public int getPosition() {
        return position;
    }
}

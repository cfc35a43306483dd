package app.event;

/**
 * Posted by the home page's "more activities" button: the main screen shows the activity area at
 * the given page.
 */
public class TabChangeEvent {
    private final int position;

    /**
     * position is the page of the activity area that the main screen opens.
     */
    public TabChangeEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}

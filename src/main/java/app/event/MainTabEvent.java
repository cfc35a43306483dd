package app.event;

/**
 * Posted to bring the main screen to a tab (a push notification that opens the main screen).
 */
public class MainTabEvent {
    private final int position;

    /**
     * position is the index of the main screen's tab to bring forward.
     */
    public MainTabEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}

package app.event;

/**
 * Posted to select a tab of the coupon screen.
 */
public class SelectTabEvent {
    private final int tabIndex;

    /**
     * tabIndex names the coupon screen's tab to select.
     */
    public SelectTabEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}

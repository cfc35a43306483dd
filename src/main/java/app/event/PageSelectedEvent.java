package app.event;

/**
 * Posted when another archive page (cloud/local or a picture/video/event tab) is selected; the
 * archive lists leave edit mode.
 */
public class PageSelectedEvent {

    /**
     * Whether a list of this source (0 cloud, 1 local) and type (0 pictures, 1 videos, 2 events)
     * is one of the archive lists a page switch concerns.
     */
    public static boolean matches(int source, int type) {
        // For example, matches(1, 2) is true, while matches(2, 0) and matches(0, 3) are false.
        return (source == 0 || source == 1) && type >= 0 && type <= 2;
    }
}

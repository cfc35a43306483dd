package app.event;

/**
 * Posted when a travel note's like state changed on its detail screen.
 */
public class TourRefreshEvent {
}

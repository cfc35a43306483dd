package app.event;

/**
 * Posted when the real-name web page asks to go back (WebAuthActivity); AuthEnticationActivity
 * closes on it.
 */
public class GoBackEvent {
}

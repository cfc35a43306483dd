package app.event;

/**
 * Posted when a points (integral) web page closes: shown points may have changed.
 */
public class IntegralEvent {
}

package app.event;

/**
 * Posted when the service rating page was answered.
 */
public class ServiceEvaluatedEvent {
}

package app.event;

/**
 * Posted by the home page when the link-service grey status has been loaded.
 */
public class JudgeLinkEvent {
}

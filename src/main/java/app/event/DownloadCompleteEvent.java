package app.event;

/**
 * Posted by ImageDownloadListener when a download finished.
 */
public class DownloadCompleteEvent {
}

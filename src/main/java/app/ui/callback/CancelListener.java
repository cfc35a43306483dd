package app.ui.callback;

/**
 * Single callback invoked when the user's feedback has been submitted.
 */
public interface CancelListener {
    void onFeedbackSubmitted();
}

package app.ui.callback;

/**
 * Catch-all callback for content input, retry, reset, item clicks and ranges.
 */
public interface ContentListener {
    void onRetry();
    void onSubmit(String content);
    void onReset();
    void onTextChanged2(String content);
    void onItemClick(String id);
    void onRangeSelected(String type, int min, int max,int maxPage);
}

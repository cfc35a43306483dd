package app.ui.callback;

/**
 * Callback reporting which page of a keyed pager is now shown.
 */
public interface PageListener {
    void onPageSelected(String key,int page,int maxPage);
}

package app.ui.callback;

/**
 * Callback reporting the result of a renewal by code.
 */
public interface PageListener {
    void onRenewResult(String endDate,int payState,int state);
}

package app.service.callback;

/**
 * Callback reporting the result of a renewal order.
 */
public interface PackageSelectListener {
    void  onRenewResult(String endDate, int payState, int state);
}

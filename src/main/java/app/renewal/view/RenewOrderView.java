/*
 * Callbacks through which a renewal-order screen receives order pages, payment data, or a load
 * failure.
 */
package app.renewal.view;

import com.zalvodex.acuraapisdk.entity.RenewChargeOrder;

import java.util.List;

public interface RenewOrderView {
    void showPayment(int paymentType, String data);

    void showLoadError();

    void showRenewOrders(int page, int totalPage, List<RenewChargeOrder> orders);
}

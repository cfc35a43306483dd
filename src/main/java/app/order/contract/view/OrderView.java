/*
 * Callbacks for deposit order lists, order load failures and completed payments.
 */
package app.order.contract.view;

import com.zalvodex.acuraapisdk.entity.IntentionOrderInfo;

import java.util.List;

public interface OrderView {

    void showDepositOrders(int page, int totalPage, List<IntentionOrderInfo> orders);
    void onOrderError();
    void onPaySuccess();
}

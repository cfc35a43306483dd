/*
 * Callback receiving the electronic receipts loaded for an order.
 */
package app.order.contract.view;

import com.zalvodex.acuraapisdk.entity.ElectronicReceipt;

import java.util.List;

public interface ReceiptView {

    void showReceipts(List<ElectronicReceipt> receipts);
}

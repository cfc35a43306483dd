/*
 * Callback for a presenter that resolves a contract URL to display.
 */
package app.order.contract.view;

public interface ContractView {

    void showContractUrl(String url);
}

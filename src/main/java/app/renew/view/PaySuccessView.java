/*
 * Notified by InvoicePresenter once an invoice submission succeeds.
 */
package app.renew.view;

/**
 *  续费成功 提交发票信息
 */

public interface PaySuccessView {

    void onInvoiceSubmitted();

}

/*
 * Receives paged renewal orders, a load failure or a decrypted order detail from
 * RenewOrderPresenter.
 */
package app.renew.view;

import com.zalvodex.acuraapisdk.entity.RenewChargeOrder;

import java.util.List;

/**
 *  续费下单
 */

public interface RenewOrderView {


    void showRenewOrders(int page, int total, List<RenewChargeOrder> list);

    void showRenewError();

    void showOrderDetail(int payType, String data);

}

/*
 * Callbacks for showing service package lists, a renewal outcome and an order's payment details.
 */
package app.archive.view;

import com.zalvodex.acuraapisdk.entity.ServicePackage;

import java.util.List;

public interface ServicePackageView {

    void showServicePackages(List<ServicePackage> list);

    void showRenewResult(String time, String orderNo, int payState);

    void showOrderResult(int payWay, String charges);
}

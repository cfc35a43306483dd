/*
 * Callback that delivers maintenance coupon items with a tag string, or reports that the list is
 * empty.
 */
package app.ui.callback;

import com.zalvodex.acuraapisdk.entity.MaintainCouponItem;

import java.util.List;

public interface MaintainCouponListener {
    void onCouponItemsLoaded(List<MaintainCouponItem> items, String tag);
    void onCouponItemsEmpty();
}

/*
 * Receives provinces, dealer stores, a dealer with advisor, phone lists and the cleared-like
 * notice.
 */
package app.dealer.view;

import com.zalvodex.acuraapisdk.entity.DealerPhone;
import com.zalvodex.acuraapisdk.entity.DealerStore;
import com.zalvodex.acuraapisdk.entity.Province;
import com.zalvodex.acuraapisdk.entity.ServiceAdvisor;

import java.util.ArrayList;
import java.util.List;

public interface DealerView {
    void showProvinces(List<Province> provinces);
    void showDealerStores(List<DealerStore> stores);
    void showDealerAndAdvisor(DealerStore dealerStore,ServiceAdvisor serviceAdvisor);
    /**
     * Called once the server confirms the liked dealer was cancelled.
     */
    void onLikeCleared();
    void showDealerPhones(ArrayList<DealerPhone> phones);
}

/*
 * Shows shop and liked dealers with their advisors, dealer phone lists and maintenance records.
 */
package app.dealer.view;

import com.zalvodex.acuraapisdk.entity.DealerPhone;
import com.zalvodex.acuraapisdk.entity.DealerStore;
import com.zalvodex.acuraapisdk.entity.ServiceAdvisor;
import com.zalvodex.acuraapisdk.entity.Vehiclemaintain;

import java.util.ArrayList;
import java.util.List;

public interface DealerMaintainView {
    void showShopDealer(DealerStore dealerStore,ServiceAdvisor serviceAdvisor);
    void showLikeDealer(DealerStore dealerStore,ServiceAdvisor serviceAdvisor);
    void showDealerPhones(ArrayList<DealerPhone> phones);
    /**
     * type echoes the value given to DealerMaintainPresenter.loadMaintainList.
     */
    void showMaintainList(int type,List<Vehiclemaintain> vehiclemaintains);
}

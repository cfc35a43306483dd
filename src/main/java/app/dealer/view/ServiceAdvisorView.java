package app.dealer.view;

import com.zalvodex.acuraapisdk.entity.DealerPhone;
import com.zalvodex.acuraapisdk.entity.DealerStore;
import com.zalvodex.acuraapisdk.entity.ServiceAdvisor;

import java.util.ArrayList;

/**
 * View for the chosen advisor, a submitted maintenance, the booking result and dealer phones.
 */
public interface ServiceAdvisorView {
    void showAdvisorSelected(int type,DealerStore dealerStore, ServiceAdvisor advisor);
    void onMaintainSubmitted();
    void showAdvisorBooking(String order,boolean isCreateBooking);
    void showDealerPhones(ArrayList<DealerPhone> phones);
}

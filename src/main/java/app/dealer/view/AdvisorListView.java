/*
 * Receives a single advisor, a store with its advisor, or a list of advisors.
 */
package app.dealer.view;

import com.zalvodex.acuraapisdk.entity.DealerStore;
import com.zalvodex.acuraapisdk.entity.ServiceAdvisor;

import java.util.List;

public interface AdvisorListView {
    void showAdvisor(ServiceAdvisor advisor);
    void showStoreAdvisor(DealerStore store, ServiceAdvisor advisor);
    void showAdvisors(List<ServiceAdvisor> advisors);
}

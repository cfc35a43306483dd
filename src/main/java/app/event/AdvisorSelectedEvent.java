package app.event;

import com.zalvodex.acuraapisdk.entity.DealerStore;
import com.zalvodex.acuraapisdk.entity.ServiceAdvisor;

/**
 * Posted by SASetActivity when an advisor (and, on the liked-dealer path, its store) was chosen;
 * closeQuery tells the dealer screens whether to close.
 */
public class AdvisorSelectedEvent {
    private final DealerStore dealerStore;
    private final ServiceAdvisor advisor;
    private final boolean closeQuery;

    public AdvisorSelectedEvent(ServiceAdvisor advisor, boolean closeQuery) {
        // dealerStore is null on this path. Receivers must null-check getDealerStore().
        this(null, advisor, closeQuery);
    }

    public AdvisorSelectedEvent(DealerStore dealerStore, ServiceAdvisor advisor, boolean closeQuery) {
        this.dealerStore = dealerStore;
        this.advisor = advisor;
        this.closeQuery = closeQuery;
    }

    /**
     * Returns closeQuery as given at construction.
     */
    public boolean shouldFinish() {
        return closeQuery;
    }

    public DealerStore getDealerStore() {
        return dealerStore;
    }

    public ServiceAdvisor getAdvisor() {
        return advisor;
    }
}

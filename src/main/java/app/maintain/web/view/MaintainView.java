/*
 * Callbacks through which a maintenance screen receives its loaded data, from vehicle and order
 * tracking to dealer and advisor details, plus notice of a cancelled order; dealer phones arrive
 * as an ArrayList.
 */
package app.maintain.web.view;

import com.zalvodex.acuraapisdk.entity.DealerPhone;
import com.zalvodex.acuraapisdk.entity.DealerStore;
import com.zalvodex.acuraapisdk.entity.MaintainOrderTrack;
import com.zalvodex.acuraapisdk.entity.ServiceAdvisor;
import com.zalvodex.acuraapisdk.entity.Vehiclemaintain;

import java.util.ArrayList;
import java.util.List;

public interface MaintainView {
    void showVehicle(Vehiclemaintain vehicle);
    void onOrderCancelled();
    void showOrderTracks(List<MaintainOrderTrack> data);
    void showDealerStores(List<DealerStore> data);
    void showDealerPhones(ArrayList<DealerPhone> data);
    void showServiceAdvisor(ServiceAdvisor data);
}

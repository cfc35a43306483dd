/*
 * Callbacks for a paged vehicle list: one page with a total and its items, or a load failure.
 */
package app.maintain.web.view;

import com.zalvodex.acuraapisdk.entity.Vehiclemaintain;

import java.util.List;

public interface ServiceListView {

    void showVehicleList(int page, int totle, List<Vehiclemaintain> data);

    void showLoadFailed();
}

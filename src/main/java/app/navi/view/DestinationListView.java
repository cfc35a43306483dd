/*
 * Callbacks that NaviListPresenter drives to render the destination list or an empty state.
 */
package app.navi.view;

import com.zalvodex.acuraapisdk.entity.Destination;

import java.util.List;

/**
 * 司乘路线
 */

public interface DestinationListView {

    /**
     * 列表为空
     */
    void showEmpty();

    /**
     * 显示列表
     *
     * @param destinations
     */
    void showDestinations(List<Destination> destinations);

    void hideLoading();
}

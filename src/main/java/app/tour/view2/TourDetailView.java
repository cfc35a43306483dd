/*
 * Callbacks through which tour detail results reach the screen: like count, tour entries and like
 * changes.
 */
package app.tour.view2;

import com.zalvodex.acuraapisdk.entity.TourInfos;

import java.util.List;

public interface TourDetailView {

    void showPraiseCount(int praise);

    void showTourInfos(List<TourInfos> tourinfolist);

    void onPraiseRemoved();

    void onPraiseAdded();
}

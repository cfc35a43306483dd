/*
 * View contract for a tag list, a paged tour list with totals and page number, status changes and
 * errors.
 */
package app.tour.view;

import com.zalvodex.acuraapisdk.entity.TourBaseInfo;
import com.zalvodex.acuraapisdk.entity.TourInfoTag;

import java.util.List;

public interface TourDetailView {

    void showTags(List<TourInfoTag> tourInfoTagList);

    void showError();

    void showTours(int totalCount, int totalPage, int pageNumber, List<TourBaseInfo> list);

    void onStatusUpdated( int status);

    void onStatusChanged(int status);
}

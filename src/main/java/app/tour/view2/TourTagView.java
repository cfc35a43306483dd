package app.tour.view2;

import com.zalvodex.acuraapisdk.entity.TourInfoTag;
import com.zalvodex.acuraapisdk.entity.TourInfos;

import java.util.List;

/**
 * View callbacks for the tour tag screen.
 */
public interface TourTagView {

    void showPhotos(List<String> photoUrlList);

    /**
     * Receives two parallel string lists.
     */
    void showTagGroups(List<String> items, List<String> strings);

    void hideLoading();

    void showTags(List<TourInfoTag> taglist);

    void showEmptyView();

    void showTourInfos(List<TourInfos> tourinfolist);
}

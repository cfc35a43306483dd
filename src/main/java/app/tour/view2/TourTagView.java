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
     * Receives the uploaded local paths and the URLs the server returned for them, in the same
     * order.
     */
    void onImagesUploaded(List<String> localPaths, List<String> fileUrls);

    void onTourSaved();

    void showTags(List<TourInfoTag> taglist);

    void showEmptyView();

    void showTourInfos(List<TourInfos> tourinfolist);
}

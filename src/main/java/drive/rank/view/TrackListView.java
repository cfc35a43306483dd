/*
 * Callbacks delivering a track's image list and its list item, both keyed by track id.
 */
package drive.rank.view;

import com.zalvodex.acuraapisdk.dto.Response.GetTrackListResponse;

import java.util.List;

public interface TrackListView {

    void showTrackImages(String trackId, List<String> bitmaps);

    void showTrackItem(String trackId, GetTrackListResponse.TrackListBean trackListBean);
}

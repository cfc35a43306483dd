/*
 * Single callback that shows a track's detail: its trace points, its photos and an
 * IntensebehaviorBean together.
 */
package drive.rank.view;

import com.amap.api.trace.TraceLocation;
import com.zalvodex.acuraapisdk.dto.Response.GetTrackResponse;

import java.util.List;

public interface TrackView {

    void showTrackDetail(List<TraceLocation> traceLocations,
                         List<GetTrackResponse.PhotosBean> photos,
                         GetTrackResponse.IntensebehaviorBean behaviorBean);
}

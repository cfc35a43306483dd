/*
 * Callback for a page of activity areas with its paging numbers, or for an empty result.
 */
package app.ui.callback;

import com.zalvodex.acuraapisdk.entity.ActivityArea;

import java.util.List;

public interface ActivityAreaListener {
    void onAreasLoaded(int page, int total, List<ActivityArea> areas);
    void onAreasEmpty();
}

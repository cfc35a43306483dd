/*
 * Shows a list of activities or an empty state.
 */
package app.push.view;

import com.zalvodex.acuraapisdk.entity.Activitys;

import java.util.List;

public interface ActivityView {
    void showActivities(List<Activitys> activities);
    void showEmpty();
}

/*
 * Callback for a page of activity registration records with the total page count, or for no
 * records.
 */
package app.ui.callback;

import com.zalvodex.acuraapisdk.entity.ActivityRegisterRecord;

import java.util.List;

public interface ActivityRegisterListener {
    void onRecordsLoaded(int page, int totalPage, List<ActivityRegisterRecord> records);
    void onRecordsEmpty();
}

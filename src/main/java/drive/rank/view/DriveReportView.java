/*
 * Shows a drive report or, through a separate callback, an empty state.
 */
package drive.rank.view;

import com.zalvodex.acuraapisdk.entity.DriveReportInfo;

public interface DriveReportView {

    void showReport(DriveReportInfo driveReportInfo);

    void showEmptyState();
}

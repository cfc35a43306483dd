/*
 * Callbacks for a drive ranking screen: rank data, a user's trip ranks, and praise results
 * reported by adapter position, success or failure.
 */
package drive.rank.view;

import com.zalvodex.acuraapisdk.dto.Response.GetDriveRankResponse;

import java.util.List;

public interface DriveRankView {

    void showRankData(GetDriveRankResponse.DriveRankData driveRankData);

    void onPraiseChanged(int adapterPosition, int praiseSize, boolean isPraise);

    void showUserTripRanks(List<GetDriveRankResponse.UsertriprankinfosBean> triprankinfos);

    void onPraiseFailed(int adapterPosition);
}

package drive.rank.view;

import com.zalvodex.acuraapisdk.dto.Response.GetDriveRankResponse;

import java.util.List;

public interface DriveRankView {

    void showRankData(GetDriveRankResponse.DriveRankData driveRankData);

    void showRankPage(int from, int size, boolean refreshSelectedDate);

    void showUserTripRanks(List<GetDriveRankResponse.UsertriprankinfosBean> triprankinfos);

    void showRankTotal(int total);
}

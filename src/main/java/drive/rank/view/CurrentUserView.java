/*
 * Callback showing the current user's entry from a drive rank response.
 */
package drive.rank.view;

import com.zalvodex.acuraapisdk.dto.Response.GetDriveRankResponse;

public interface CurrentUserView {

    void showCurrentUser(GetDriveRankResponse.CurrentUserInfoBean currentUserInfoBean);
}

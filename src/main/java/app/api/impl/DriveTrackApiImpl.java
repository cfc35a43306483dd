/*
 * Client-side calls for driving rankings, praise, monthly track tags, drive reports and track
 * lists. Each public method packs its arguments into a request DTO through RequestBuilder and
 * hands it to the DriveApi proxy made in the constructor. It then returns that proxy's Observable
 * after passing it through ServiceManager.wrap with the stored Context. No state is shared between
 * calls beyond the two fields, so the methods may be called in any order.
 */
package app.api.impl;

import android.content.Context;

import app.api.DriveApi;
import app.api.ServiceManager;
import com.zalvodex.acuraapisdk.dto.Response.GetDriveRankResponse;
import com.zalvodex.acuraapisdk.dto.Response.GetMonthTrackTagResponse;
import com.zalvodex.acuraapisdk.dto.Response.GetOneReportResponse;
import com.zalvodex.acuraapisdk.dto.Response.GetTrackListResponse;
import com.zalvodex.acuraapisdk.dto.Response.GetTrackResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.dto.base.RequestBuilder;
import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.dto.request.GetDriveRankDTO;
import com.zalvodex.acuraapisdk.dto.request.GetMonthTrackTagRequest;
import com.zalvodex.acuraapisdk.dto.request.GetReportDTO;
import com.zalvodex.acuraapisdk.dto.request.GetTrackListRequest;
import com.zalvodex.acuraapisdk.dto.request.PariseRankDTO;
import io.reactivex.Observable;

public class DriveTrackApiImpl {

    /**
     * The proxy is created once in the constructor and shared by every method. Because the field
     * is public, reassigning it redirects all later calls.
     */
    public DriveApi driveRankService;
    /**
     * This Context is held for the life of the object and handed to ServiceManager.wrap on every
     * call.
     */
    public Context context;

    public DriveTrackApiImpl(Context context) {
        this.context = context;
        driveRankService = ServiceManager.getInstance().create(DriveApi.class);
    }


    /**
     * This builds the same PariseRankDTO as praise. The two methods differ only in sending it to
     * deletePraise instead of addPraise.
     */
    public Observable<GetDriveRankResponse> cancelPraise(String id) {
        RequestDTO dto = RequestBuilder.createRequestBean(new PariseRankDTO(id));
        Observable<GetDriveRankResponse> apiCall = driveRankService.deletePraise(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    public Observable<GetDriveRankResponse> getRank(int rank_type) {
        RequestDTO dto = RequestBuilder.createRequestBean(new GetDriveRankDTO(rank_type));
        Observable<GetDriveRankResponse> apiCall = driveRankService.getRankList(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    public Observable<GetMonthTrackTagResponse> getMonthTrackTag(String month, String vin) {
        RequestDTO dto = RequestBuilder.createRequestBean(new GetMonthTrackTagRequest(month, vin));
        Observable<GetMonthTrackTagResponse> apiCall = driveRankService.getMonthDateList(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    /**
     * Despite its name, this sends only the bare header from createRequestBean() with no body DTO.
     * It calls getPraiseList, not the getRankList endpoint that getRank uses.
     */
    public Observable<GetDriveRankResponse> getRankList() {
        BaseHeader dto = RequestBuilder.createRequestBean();
        Observable<GetDriveRankResponse> apiCall = driveRankService.getPraiseList(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    public Observable<GetOneReportResponse> getOneReport(String vin, String begin_date, String end_date) {
        RequestDTO dto = RequestBuilder.createRequestBean(new GetReportDTO(vin, begin_date, end_date));
        Observable<GetOneReportResponse> apiCall = driveRankService.getOneReport(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    public Observable<GetTrackResponse> getTrack(String track_uid, String vin, String report_uid) {
        // GetReportDTO is reused here. vin, track_uid and report_uid take the same three
        // constructor positions that getOneReport fills with vin, begin_date and end_date.
        RequestDTO dto = RequestBuilder.createRequestBean(new GetReportDTO(vin, track_uid, report_uid));
        Observable<GetTrackResponse> apiCall = driveRankService.getTrack(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    public Observable<GetTrackListResponse> getTrackList(int page, String vin, String limit) {
        // limit arrives as a String while page is an int. Both go to GetTrackListRequest in
        // parameter order, and the call targets the proxy's getStatisticsReport method.
        RequestDTO dto = RequestBuilder.createRequestBean(new GetTrackListRequest(page, vin, limit));
        Observable<GetTrackListResponse> apiCall = driveRankService.getStatisticsReport(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    public Observable<GetDriveRankResponse> praise(String id) {
        RequestDTO dto = RequestBuilder.createRequestBean(new PariseRankDTO(id));
        Observable<GetDriveRankResponse> apiCall = driveRankService.addPraise(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

}

package app.api;

import com.zalvodex.acuraapisdk.dto.Response.GetDriveRankResponse;
import com.zalvodex.acuraapisdk.dto.Response.GetMonthTrackTagResponse;
import com.zalvodex.acuraapisdk.dto.Response.GetOneReportResponse;
import com.zalvodex.acuraapisdk.dto.Response.GetTrackListResponse;
import com.zalvodex.acuraapisdk.dto.Response.GetTrackResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.dto.request.GetDriveRankDTO;
import com.zalvodex.acuraapisdk.dto.request.GetMonthTrackTagRequest;
import com.zalvodex.acuraapisdk.dto.request.GetReportDTO;
import com.zalvodex.acuraapisdk.dto.request.GetTrackListRequest;
import com.zalvodex.acuraapisdk.dto.request.PariseRankDTO;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 评测Api
 * */
public interface DriveApi {

    /**
     * 评测统计列表
     * @param dto
     * */
    @POST("rearviewmirror/drive/statisticsreport/get")
    Observable<GetTrackListResponse> getStatisticsReport(@Body RequestDTO<GetTrackListRequest> dto);


    /**
     * 获取点赞列表
     * */
    @POST("rearviewmirror/drive/praise/getlist")
    Observable<GetDriveRankResponse> getPraiseList(@Body BaseHeader header);

    /**
     *
     * 评测排行榜
     * @param dto
     * */
    @POST("rearviewmirror/drive/rank/getlist")
    Observable<GetDriveRankResponse> getRankList(@Body RequestDTO<GetDriveRankDTO> dto);


    /**
     *评测行程单
     * @param dto
     * */
    @POST("rearviewmirror/drive/onereport/get")
    Observable<GetOneReportResponse> getOneReport(@Body RequestDTO<GetReportDTO> dto);

    /**
     *评测的每月有驾驶过哪些天
     * @param dto
     * */
    @POST("rearviewmirror/drive/monthdate/getlist")
    Observable<GetMonthTrackTagResponse> getMonthDateList(@Body RequestDTO<GetMonthTrackTagRequest> dto);

    /**
     *评测点赞
     * @param dto
     * */
    @POST("rearviewmirror/drive/praise/add")
    Observable<GetDriveRankResponse> addPraise(@Body RequestDTO<PariseRankDTO> dto);

    /**
     *删除评测点赞
     * @param dto
     * */
    @POST("rearviewmirror/drive/praise/delete")
    Observable<GetDriveRankResponse> deletePraise(@Body RequestDTO<PariseRankDTO> dto);

    /**
     *评测 查询轨迹
     * @param dto
     * */
    @POST("rearviewmirror/drive/gettrack")
        Observable<GetTrackResponse> getTrack(@Body RequestDTO<GetReportDTO> dto);

}

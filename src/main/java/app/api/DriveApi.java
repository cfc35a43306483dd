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

import f.a.l_2;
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
    l_2<GetTrackListResponse> getStatisticsReport(@Body RequestDTO<GetTrackListRequest> dto);


    /**
     * 获取点赞列表
     * */
    @POST("rearviewmirror/drive/praise/getlist")
    l_2<GetDriveRankResponse> getPraiseList(@Body BaseHeader header);

    /**
     *
     * 评测排行榜
     * @param dto
     * */
    @POST("rearviewmirror/drive/rank/getlist")
    l_2<GetDriveRankResponse> getRankList(@Body RequestDTO<GetDriveRankDTO> dto);


    /**
     *评测行程单
     * @param dto
     * */
    @POST("rearviewmirror/drive/onereport/get")
    l_2<GetOneReportResponse> getOneReport(@Body RequestDTO<GetReportDTO> dto);

    /**
     *评测的每月有驾驶过哪些天
     * @param dto
     * */
    @POST("rearviewmirror/drive/monthdate/getlist")
    l_2<GetMonthTrackTagResponse> getMonthDateList(@Body RequestDTO<GetMonthTrackTagRequest> dto);

    /**
     *评测点赞
     * @param dto
     * */
    @POST("rearviewmirror/drive/praise/add")
    l_2<GetDriveRankResponse> addPraise(@Body RequestDTO<PariseRankDTO> dto);

    /**
     *删除评测点赞
     * @param dto
     * */
    @POST("rearviewmirror/drive/praise/delete")
    l_2<GetDriveRankResponse> deletePraise(@Body RequestDTO<PariseRankDTO> dto);

    /**
     *评测 查询轨迹
     * @param dto
     * */
    @POST("rearviewmirror/drive/gettrack")
        l_2<GetTrackResponse> getTrack(@Body RequestDTO<GetReportDTO> dto);

}

package app.api.service;

import com.zalvodex.acuraapisdk.dto.Response.GetTravelRankListResponse;
import com.zalvodex.acuraapisdk.dto.Response.TourDetailResponse;
import com.zalvodex.acuraapisdk.dto.Response.TourListGetResponse;
import com.zalvodex.acuraapisdk.dto.Response.TourTagGetResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.TourBaseInfo;
import com.zalvodex.acuraapisdk.entity.TourInfos;

import io.reactivex.Observable;

import java.util.List;

/**
 * 旅拍接口
 */
public interface TourApi {

    /**
     * 获取旅拍列表
     * @param userId 用户ID
     * @param status 旅拍状态
     * @param page 页码
     * @param size 每页数量
     * @param type 旅拍类型
     */
    Observable<TourListGetResponse> getTourList(String userId, String status, int page, int size, int type);

    /**
     * 获取旅拍标签列表
     */
    Observable<TourTagGetResponse> getTourTags();

    /**
     * 获取旅拍详情
     * @param tourId 旅拍ID
     */
    Observable<TourDetailResponse> getTourDetail(String tourId);

    /**
     * 保存旅拍信息
     * @param tourBase 基础信息
     * @param tourInfos 行程信息列表
     * @param type 操作类型
     */
    Observable<BaseHeader> saveTour(TourBaseInfo tourBase, List<TourInfos> tourInfos, String type);

    /**
     * 更新旅拍信息
     * @param tourBase 基础信息
     * @param tourInfos 行程信息列表
     * @param type 操作类型
     */
    Observable<BaseHeader> updateTour(TourBaseInfo tourBase, List<TourInfos> tourInfos, String type);

    /**
     * Withdraws the user's like of a tour.
     * @param tourId 旅拍ID
     */
    Observable<BaseHeader> cancelTravelPraise(String tourId);

    /**
     * 发布旅拍
     * @param tourId 旅拍ID
     */
    Observable<BaseHeader> publishTour(String tourId);

    /**
     * 删除旅拍
     * @param tourId 旅拍ID
     */
    Observable<BaseHeader> deleteTour(String tourId);

    /**
     * Likes a tour.
     * @param tourId 旅拍ID
     */
    Observable<BaseHeader> praiseTravel(String tourId);

    /**
     * 获取旅拍排行榜
     * @param tourTypes 旅拍类型
     * @param type 排行类型
     */
    Observable<GetTravelRankListResponse> getTravelRankList(List<String> tourTypes, int type);

}

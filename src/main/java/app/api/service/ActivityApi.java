package app.api.service;

import com.zalvodex.acuraapisdk.dto.Response.ActivityAreaListResponse;
import com.zalvodex.acuraapisdk.dto.Response.ActivityResponse;
import com.zalvodex.acuraapisdk.dto.Response.MyActivityResponse;
import com.zalvodex.acuraapisdk.dto.Response.RecommendListResponse;

import io.reactivex.Observable;

/**
 * 活动接口
 */
public interface ActivityApi {

    /**
     * 获取活动列表
     */
    Observable<ActivityResponse> getActivities(int pageNum, int pageSize, String type);

    /**
     * 获取推荐列表
     */
    Observable<RecommendListResponse> getRecommendList();

    /**
     * 获取活动地区列表
     */
    Observable<ActivityAreaListResponse> getActivityAreaList(String area, int pageNum, int pageSize, String type);

    /**
     * 获取我的活动列表
     */
    Observable<MyActivityResponse> getMyActivities(int pageNum, int pageSize, String type);
}

package app.api.service;

import com.zalvodex.acuraapisdk.dto.Response.ActivityAreaListResponse;
import com.zalvodex.acuraapisdk.dto.Response.ActivityResponse;
import com.zalvodex.acuraapisdk.dto.Response.MyActivityResponse;
import com.zalvodex.acuraapisdk.dto.Response.RecommendListResponse;

import f.a.l_2;

/**
 * 活动接口
 */
public interface ActivityApi {

    /**
     * 获取活动列表
     */
    l_2<ActivityResponse> getActivities(int pageNum, int pageSize, String type);

    /**
     * 获取推荐列表
     */
    l_2<RecommendListResponse> getRecommendList();

    /**
     * 获取活动地区列表
     */
    l_2<ActivityAreaListResponse> getActivityAreaList(String area, int pageNum, int pageSize, String type);

    /**
     * 获取我的活动列表
     */
    l_2<MyActivityResponse> getMyActivities(int pageNum, int pageSize, String type);
}

package app.api;

import com.zalvodex.acuraapisdk.dto.Response.ActivityAreaListResponse;
import com.zalvodex.acuraapisdk.dto.Response.ActivityResponse;
import com.zalvodex.acuraapisdk.dto.Response.MyActivityResponse;
import com.zalvodex.acuraapisdk.dto.Response.RecommendListResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.dto.request.ActivityPageDTO;
import com.zalvodex.acuraapisdk.dto.request.GetHomeActListDTO;
import com.zalvodex.acuraapisdk.dto.request.GetMyActListDTO;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 活动相关接口
 */
public interface ActivityService {

    /** 获取经销商活动列表 */
    @POST("activity/list")
    Observable<ActivityResponse> getActivities(@Body RequestDTO<ActivityPageDTO> dto);

    /** 获取推荐列表 */
    @POST("activity/recommend/list")
    Observable<RecommendListResponse> getRecommendList(@Body BaseHeader header);

    /** 获取活动专区列表 */
    @POST("activity/area/list")
    Observable<ActivityAreaListResponse> getActivityAreaList(@Body RequestDTO<GetHomeActListDTO> dto);

    /** 获取我的活动列表 */
    @POST("activity/my/list")
    Observable<MyActivityResponse> getMyActivities(@Body RequestDTO<GetMyActListDTO> dto);
}

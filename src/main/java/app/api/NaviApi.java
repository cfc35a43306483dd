package app.api;

import com.zalvodex.acuraapisdk.dto.Response.NaviListResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.dto.request.UpdateNaviStatusDTO;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 导航接口
 *
 */
public interface NaviApi {
    /**
     * 修改导航状态
     *
     * @param dto
     * @return
     */
    @POST("mobile/navi/naviStatus")
    Observable<BaseHeader> setNaviStatus(@Body RequestDTO<UpdateNaviStatusDTO> dto);

    /**
     * 获取导航列表
     *
     * @param header
     * @return
     */
    @POST("mobile/navi/getlist")
    Observable<NaviListResponse> getNaviList(@Body BaseHeader header);
}

package app.api;

import com.zalvodex.acuraapisdk.dto.Response.NaviListResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.dto.request.UpdateNaviStatusDTO;

import f.a.l_2;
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
    l_2<BaseHeader> setNaviStatus(@Body RequestDTO<UpdateNaviStatusDTO> dto);

    /**
     * 获取导航列表
     *
     * @param header
     * @return
     */
    @POST("mobile/navi/getlist")
    l_2<NaviListResponse> getNaviList(@Body BaseHeader header);
}

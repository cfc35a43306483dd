package app.api.service;

import com.zalvodex.acuraapisdk.dto.Response.NaviListResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;

import io.reactivex.Observable;

/**
 * 导航接口
 */
public interface NaviApi {

    /**
     * 获取导航列表
     */
    Observable<NaviListResponse> fetchNaviList();

    /**
     * 保存导航记录
     *
     * @param naviJson 导航记录
     */
    Observable<BaseHeader> reportNavi(String naviJson);

}

package app.api.service;

import com.zalvodex.acuraapisdk.dto.Response.NaviListResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;

import f.a.l_2;

/**
 * 导航接口
 */
public interface NaviApi {

    /**
     * 获取导航列表
     */
    l_2<NaviListResponse> getNaviList();

    /**
     * 保存导航记录
     *
     * @param naviJson 导航记录
     */
    l_2<BaseHeader> saveCarSetting_Navi(String naviJson);

}

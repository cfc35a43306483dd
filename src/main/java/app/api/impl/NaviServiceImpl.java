package app.api.impl;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.NaviListResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.dto.base.RequestBuilder;
import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.dto.request.UpdateNaviStatusDTO;

import app.data.api.repository.service.NaviApi;
import f.a.l_2;
import app.data.api.manager.ServiceManager;

/**
 * Same pattern as the other service classes: look the HTTP interface up once, then wrap each call
 * with the stored context.
 */
public class NaviServiceImpl implements NaviApi {

    public Context context;

    public app.data.api.NaviHttpApi naviApi;

    public NaviServiceImpl(Context context) {
        this.context = context;
        naviApi = ServiceManager.getInstance().getApi(app.data.api.NaviHttpApi.class);
    }

    @Override
    public l_2<NaviListResponse> getNaviList() {
        // The list request carries no parameters; only the bean from the no-argument
        // createRequestBean is sent.
        BaseHeader checkVersionBean = RequestBuilder.createRequestBean();
        l_2<NaviListResponse> apiCall = naviApi.getNaviList(checkVersionBean);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public l_2<BaseHeader> saveNavi(String navId) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new UpdateNaviStatusDTO(navId));
        l_2<BaseHeader> apiCall = naviApi.setNaviStatus(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }
}

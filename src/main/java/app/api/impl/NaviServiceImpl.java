/*
 * Provides navigation list fetching and navigation status reporting as Observables; each call
 * builds a request with RequestBuilder, invokes the app.api.NaviApi handle obtained once in the
 * constructor, and returns the result after ServiceManager.wrap with the stored Context.
 */
package app.api.impl;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.NaviListResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.dto.base.RequestBuilder;
import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.dto.request.UpdateNaviStatusDTO;

import app.api.service.NaviApi;
import io.reactivex.Observable;
import app.api.ServiceManager;

public class NaviServiceImpl implements NaviApi {

    public Context context;

    public app.api.NaviApi naviApi;

    public NaviServiceImpl(Context context) {
        this.context = context;
        naviApi = ServiceManager.getInstance().getApi(app.api.NaviApi.class);
    }

    @Override
    public Observable<NaviListResponse> fetchNaviList() {
        // Only a BaseHeader is sent, since the no-argument createRequestBean carries no body
        // object.
        BaseHeader checkVersionBean = RequestBuilder.createRequestBean();
        Observable<NaviListResponse> apiCall = naviApi.getNaviList(checkVersionBean);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<BaseHeader> reportNavi(String navId) {
        // navId is the sole value in the status payload.
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new UpdateNaviStatusDTO(navId));
        Observable<BaseHeader> apiCall = naviApi.setNaviStatus(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }
}

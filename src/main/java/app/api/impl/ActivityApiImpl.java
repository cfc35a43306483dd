/*
 * Builds and sends activity requests. Each method packs its arguments into a request DTO, wraps it
 * with RequestBuilder.createRequestBean and calls the matching endpoint on the ActivityService. It
 * then returns the Observable that ServiceManager.execute builds from that call and the stored
 * context. The service and the context are set once in the constructor, and all four request
 * methods share them.
 */
package app.api.impl;

import android.content.Context;

import app.api.ActivityService;
import app.api.ServiceManager;
import app.api.service.ActivityApi;
import com.zalvodex.acuraapisdk.dto.Response.ActivityAreaListResponse;
import com.zalvodex.acuraapisdk.dto.Response.ActivityResponse;
import com.zalvodex.acuraapisdk.dto.Response.MyActivityResponse;
import com.zalvodex.acuraapisdk.dto.Response.RecommendListResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.dto.base.RequestBuilder;
import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.dto.request.ActivityPageDTO;
import com.zalvodex.acuraapisdk.dto.request.GetHomeActListDTO;
import com.zalvodex.acuraapisdk.dto.request.GetMyActListDTO;
import io.reactivex.Observable;

public class ActivityApiImpl implements ActivityApi {
    public Context context;
    public ActivityService activityService;

    /**
     * Looks up the ActivityService once through the ServiceManager singleton. Every request method
     * below reuses it, together with the context kept here for execute.
     */
    public ActivityApiImpl(Context context){
        this.context = context;
        activityService = ServiceManager.getInstance().getService(ActivityService.class);
    }

    @Override
    public Observable<ActivityResponse> getActivities(int pageSize, int pageNumber, String dealerCode) {
        // The page DTO is filled through named setters rather than a constructor, so argument
        // order cannot get mixed up in this method.
        ActivityPageDTO activityPageDTO = new ActivityPageDTO();
        activityPageDTO.setDealercode(dealerCode);
        activityPageDTO.setPagenumber(pageNumber);
        activityPageDTO.setPagesize(pageSize);
        RequestDTO requestDTO = RequestBuilder.createRequestBean(activityPageDTO);
        Observable<ActivityResponse> response = activityService.getActivities(requestDTO);
        return ServiceManager.getInstance().execute(response, context);
    }

    @Override
    public Observable<RecommendListResponse> getRecommendList() {
        // The recommend list takes no parameters, so the no-argument createRequestBean yields a
        // bare BaseHeader that is sent as the whole request.
        BaseHeader baseHeader = RequestBuilder.createRequestBean();
        Observable<RecommendListResponse> respose = activityService.getRecommendList(baseHeader);
        return ServiceManager.getInstance().execute(respose, context);
    }

    @Override
    public Observable<ActivityAreaListResponse> getActivityAreaList(String type, int pageSize, int pageNumber, String dealerCode) {
        // Server status code for the filter; any unknown filter is sent as 1
        int tp = 1;
        // type must not be null, since a switch on a null String throws NullPointerException.
        // "used" and any unrecognised value both end up as 1, so for example "archived" reaches
        // the server exactly like "used".
        switch (type){
            case "unused":
                tp = 0;
                break;
            case "used":
                tp = 1;
                break;
            case "expired":
                tp = 2;
                break;
        }
        // This constructor takes pageNumber before pageSize, the reverse of this method's
        // parameters. For example, pageSize 10 and pageNumber 2 are passed as (tp, 2, 10,
        // dealerCode).
        GetHomeActListDTO activitiesDTO = new GetHomeActListDTO(tp,pageNumber,pageSize,dealerCode);
        RequestDTO requestDTO = RequestBuilder.createRequestBean(activitiesDTO);
        Observable<ActivityAreaListResponse> response = activityService.getActivityAreaList(requestDTO);
        return ServiceManager.getInstance().execute(response, context);
    }

    @Override
    public Observable<MyActivityResponse> getMyActivities(int pageSize, int pageNumber, String dealerCode) {
        // The same reversed order applies here: page number first, then page size, then dealer
        // code.
        GetMyActListDTO getMyActListDTO = new GetMyActListDTO(pageNumber,pageSize,dealerCode);
        RequestDTO requestDTO = RequestBuilder.createRequestBean(getMyActListDTO);
        Observable<MyActivityResponse> response = activityService.getMyActivities(requestDTO);
        return ServiceManager.getInstance().execute(response, context);
    }
}

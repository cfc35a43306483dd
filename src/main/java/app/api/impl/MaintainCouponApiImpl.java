/*
 * Fetches maintenance tips, maintenance coupon lists and coupon items, and repair lists through
 * one MaintainCouponApi proxy created in the constructor. Every method builds its request with
 * RequestBuilder, calls the proxy, and returns the result after ServiceManager.wrap with the
 * stored Context.
 */
package app.api.impl;

import android.content.Context;

import app.api.MaintainCouponApi;
import app.api.ServiceManager;
import app.api.service.MaintainTipApi;
import com.zalvodex.acuraapisdk.dto.Response.GetMaintainCouponListResponse;
import com.zalvodex.acuraapisdk.dto.Response.MaintainCouponItemResponse;
import com.zalvodex.acuraapisdk.dto.Response.MaintainTipContentResponse;
import com.zalvodex.acuraapisdk.dto.Response.RepairListResponse;
import com.zalvodex.acuraapisdk.dto.base.RequestBuilder;
import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.dto.request.GetMaintainCouponListDTO;
import com.zalvodex.acuraapisdk.dto.request.GetMaintainTipContentDTO;
import com.zalvodex.acuraapisdk.dto.request.MaintainItemDetailDTO;
import com.zalvodex.acuraapisdk.dto.request.RepairListDTO;
import io.reactivex.Observable;

public class MaintainCouponApiImpl implements MaintainTipApi {

    public Context context;
    /**
     * This is the only proxy in the class, and all four methods go through it.
     */
    public MaintainCouponApi maintenanceService;

    public MaintainCouponApiImpl(Context context) {
        this.context = context;
        this.maintenanceService = ServiceManager.getInstance().create(MaintainCouponApi.class);
    }

    @Override
    public Observable<MaintainTipContentResponse> getMaintainTipContent(int month) {
        // month is mapped to a tip key. Values 0, 1 and 2 each pick their own notice key, and
        // every other value, negatives and 3 or more included, falls to the default. For example,
        // month 5 and month -1 both request maintain_coupon.
        String item;
        switch (month) {
            case 0:
                item = "maintain_notice_0";
                break;
            case 1:
                item = "maintain_notice_1";
                break;
            case 2:
                item = "maintain_notice_2";
                break;
            default:
                item = "maintain_coupon";
        }
        RequestDTO request = RequestBuilder.createRequestBean(new GetMaintainTipContentDTO(item));
        Observable<MaintainTipContentResponse> apiCall = maintenanceService.getMaintainTip(request);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<GetMaintainCouponListResponse> getMaintainCouponList(int page, int pageSize, int year, String vin) {
        // The DTO takes year before pageSize, the reverse of this method's parameter order.
        // Swapping the two here would send the page size as the year.
        RequestDTO getMaintainTipParam = RequestBuilder.createRequestBean(new GetMaintainCouponListDTO(page, year, pageSize, vin));
        Observable<GetMaintainCouponListResponse> apiCall = maintenanceService.getMaintainCouponList(getMaintainTipParam);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<MaintainCouponItemResponse> getMaintainCouponItems(String vin) {
        RequestDTO getMaintainTipParam = RequestBuilder.createRequestBean(new MaintainItemDetailDTO(vin));
        Observable<MaintainCouponItemResponse> apiCall = maintenanceService.getMaintainCouponItemList(getMaintainTipParam);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<RepairListResponse> getRepairList(int page, int pageSize, String vin) {
        // RepairListDTO keeps the caller's order of page, pageSize and vin, unlike the coupon list
        // DTO above.
        RequestDTO repairlistParam = RequestBuilder.createRequestBean(new RepairListDTO(page, pageSize, vin));
        Observable<RepairListResponse> apiCall = maintenanceService.getRepairList(repairlistParam);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

}

/*
 * Sends coupon requests: claiming a list of coupons, and fetching a filtered, paged coupon list.
 * Each method wraps its DTO with RequestBuilder and calls the CouponService obtained once in the
 * constructor. It returns the Observable from ServiceManager.execute with the stored context.
 */
package app.api.impl;

import android.content.Context;

import app.api.CouponService;
import app.api.ServiceManager;
import app.api.service.CouponApi;
import com.zalvodex.acuraapisdk.dto.Response.GetCouponListResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.dto.base.RequestBuilder;
import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.dto.request.CouponDetailDTO;
import com.zalvodex.acuraapisdk.dto.request.GetCouponListDTO;
import io.reactivex.Observable;

import java.util.List;

public class CouponApiImpl implements CouponApi {

    public Context context;
    public CouponService couponService;

    /**
     * The service proxy is fetched from the ServiceManager singleton once here and reused by both
     * request methods.
     */
    public CouponApiImpl(Context context) {
        this.context = context;
        couponService = ServiceManager.getInstance().getService(CouponService.class);
    }

    @Override
    public Observable<BaseHeader> updateCouponState(List<String> couponList) {
        // All ids in couponList go into a single request, which is sent to the receiveCoupons
        // endpoint.
        CouponDetailDTO couponDetailDTO = new CouponDetailDTO(couponList);
        RequestDTO requestDTO = RequestBuilder.createRequestBean(couponDetailDTO);
        Observable<BaseHeader> response = couponService.receiveCoupons(requestDTO);
        return ServiceManager.getInstance().execute(response, context);
    }

    @Override
    public Observable<GetCouponListResponse> getCouponList(String type, int pageSize, int pageNumber, String dealerCode) {
        // Server status code for the filter; any unknown filter is sent as 1
        int tp = 1;
        // Codes here start at 1, unlike the activity filter. "unused" is 1, "used" is 2 and
        // "expired" is 3, so "expired" sends 3 where ActivityApiImpl sends 2. "unused" and unknown
        // filters both send 1, and a null type throws NullPointerException.
        switch (type){
            case "unused":
                tp = 1;
                break;
            case "used":
                tp = 2;
                break;
            case "expired":
                tp = 3;
                break;
        }
        // Page number comes before page size in this constructor, the opposite of the method's
        // parameter order.
        GetCouponListDTO couponDetailDTO = new GetCouponListDTO(tp,pageNumber,pageSize,dealerCode);
        RequestDTO requestDTO = RequestBuilder.createRequestBean(couponDetailDTO);
        Observable<GetCouponListResponse> response = couponService.getCouponList(requestDTO);
        return ServiceManager.getInstance().execute(response, context);
    }
}

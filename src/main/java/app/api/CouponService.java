package app.api;

import com.zalvodex.acuraapisdk.dto.Response.GetCouponListResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.dto.request.CouponDetailDTO;
import com.zalvodex.acuraapisdk.dto.request.GetCouponListDTO;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 优惠券相关接口
 */
public interface CouponService {

    /** 领取优惠券 */
    @POST("coupon/receive")
    Observable<BaseHeader> receiveCoupons(@Body RequestDTO<CouponDetailDTO> dto);

    /** 获取优惠券列表 */
    @POST("coupon/list")
    Observable<GetCouponListResponse> getCouponList(@Body RequestDTO<GetCouponListDTO> dto);
}

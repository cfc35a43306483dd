package app.api.service;

import com.zalvodex.acuraapisdk.dto.Response.RenewResultResponse;

import io.reactivex.Observable;

/**
 * 续费接口
 */
public interface RenewApi {

    /**
     * 按key查询续费状态结果
     * @param code the exchange code
     * @param vin the vehicle's vin
     */
    Observable<RenewResultResponse> renew(String code, String vin);

}

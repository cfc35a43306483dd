package app.api.service;

import com.zalvodex.acuraapisdk.dto.Response.RenewResultResponse;

import io.reactivex.Observable;

/**
 * 续费接口
 */
public interface RenewApi {

    /**
     * 按key查询续费状态结果
     * @param key 查询key
     * @param type 查询类型
     */
    Observable<RenewResultResponse> renew(String key, String type);

}

package app.api.service;

import com.zalvodex.acuraapisdk.dto.Response.RenewResultResponse;

import f.a.l_2;

/**
 * 续费接口
 */
public interface RenewApi {

    /**
     * 按key查询续费状态结果
     * @param key 查询key
     * @param type 查询类型
     */
    l_2<RenewResultResponse> getStatusResultByKey(String key, String type);

}

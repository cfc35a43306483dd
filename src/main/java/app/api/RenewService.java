package app.api;

import com.zalvodex.acuraapisdk.dto.Response.RenewResultResponse;
import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.dto.request.RenewResultDTO;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 兑换码续费接口
 */
public interface RenewService {

    /** 输入兑换码续费 */
    @POST("renew/code/exchange")
    Observable<RenewResultResponse> exchangeRenewCode(@Body RequestDTO<RenewResultDTO> dto);
}

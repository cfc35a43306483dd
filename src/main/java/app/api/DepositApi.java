package app.api;

import com.zalvodex.acuraapisdk.dto.Response.BannerResponse;
import com.zalvodex.acuraapisdk.dto.Response.CommentResponse;
import com.zalvodex.acuraapisdk.dto.Response.IntentionElecContractRespones;
import com.zalvodex.acuraapisdk.dto.Response.IntentionElecLinkRespones;
import com.zalvodex.acuraapisdk.dto.Response.IntentionElecReceiptRespones;
import com.zalvodex.acuraapisdk.dto.Response.IntentionOrderRespones;
import com.zalvodex.acuraapisdk.dto.Response.LoginRespones;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.dto.request.IntentionElecDTO;
import com.zalvodex.acuraapisdk.dto.request.IntentionOrderDTO;
import com.zalvodex.acuraapisdk.dto.request.LoginDTO;
import com.zalvodex.acuraapisdk.dto.request.NoDataDTO;
import com.zalvodex.acuraapisdk.dto.request.RegistDTO;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 小定api
 *
 */
public interface DepositApi {
    /**
     * 登录
     *
     * @param dto
     * @return
     */
    @POST("deposit/order/login")
    Observable<LoginRespones> loginOrder(@Body RequestDTO<LoginDTO> dto);

    /**
     * 注册
     *
     * @param dto
     * @return
     */
    @POST("mobile/user/regist")
    Observable<BaseHeader> registUser(@Body RequestDTO<RegistDTO> dto);

    /**
     * 重置密码
     *
     * @param dto
     * @return
     */
    @POST("mobile/user/resetpw")
    Observable<BaseHeader> resetPassword(@Body RequestDTO<RegistDTO> dto);

    /**
     * 登出
     *
     * @param dto
     * @return
     */
    @POST("deposit/order/logout")
    Observable<CommentResponse> logoutOrder(@Body RequestDTO<NoDataDTO> dto);

    /**
     * 获取合同列表
     *
     * @param dto
     * @return
     */
    @POST("deposit/order/contract/list")
    Observable<IntentionElecContractRespones> getContractList(@Body RequestDTO<IntentionElecDTO> dto);

    /**
     * 获取合同链接
     *
     * @param dto
     * @return
     */
    @POST("deposit/order/contract/link")
    Observable<IntentionElecLinkRespones> getContractLink(@Body RequestDTO<IntentionElecDTO> dto);

    /**
     * 获取小定单
     *
     * @param dto
     * @return
     */
    @POST("deposit/order/list")
    Observable<IntentionOrderRespones> getOrderList(@Body RequestDTO<IntentionOrderDTO> dto);

    /**
     * 获取小票
     *
     * @param dto
     * @return
     */
    @POST("deposit/order/receipt/list")
    Observable<IntentionElecReceiptRespones> getReceiptList(@Body RequestDTO<IntentionElecDTO> dto);

    /**
     * 获取banner列表
     *
     * @param header
     * @return
     */
    @POST("dealer/carousel/list")
    Observable<BannerResponse> getBannerList(@Body BaseHeader header);

    /**
     * 登录用户
     *
     * @param dto
     * @return
     */
    @POST("mobile/user/login")
    Observable<LoginRespones> loginUser(@Body RequestDTO<LoginDTO> dto);

}

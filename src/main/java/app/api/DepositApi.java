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

import f.a.l_2;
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
    l_2<LoginRespones> loginOrder(@Body RequestDTO<LoginDTO> dto);

    /**
     * 注册
     *
     * @param dto
     * @return
     */
    @POST("mobile/user/regist")
    l_2<BaseHeader> registUser(@Body RequestDTO<RegistDTO> dto);

    /**
     * 重置密码
     *
     * @param dto
     * @return
     */
    @POST("mobile/user/resetpw")
    l_2<BaseHeader> resetPassword(@Body RequestDTO<RegistDTO> dto);

    /**
     * 登出
     *
     * @param dto
     * @return
     */
    @POST("deposit/order/logout")
    l_2<CommentResponse> logoutOrder(@Body RequestDTO<NoDataDTO> dto);

    /**
     * 获取合同列表
     *
     * @param dto
     * @return
     */
    @POST("deposit/order/contract/list")
    l_2<IntentionElecContractRespones> getContractList(@Body RequestDTO<IntentionElecDTO> dto);

    /**
     * 获取合同链接
     *
     * @param dto
     * @return
     */
    @POST("deposit/order/contract/link")
    l_2<IntentionElecLinkRespones> getContractLink(@Body RequestDTO<IntentionElecDTO> dto);

    /**
     * 获取小定单
     *
     * @param dto
     * @return
     */
    @POST("deposit/order/list")
    l_2<IntentionOrderRespones> getOrderList(@Body RequestDTO<IntentionOrderDTO> dto);

    /**
     * 获取小票
     *
     * @param dto
     * @return
     */
    @POST("deposit/order/receipt/list")
    l_2<IntentionElecReceiptRespones> getReceiptList(@Body RequestDTO<IntentionElecDTO> dto);

    /**
     * 获取banner列表
     *
     * @param header
     * @return
     */
    @POST("dealer/carousel/list")
    l_2<BannerResponse> getBannerList(@Body BaseHeader header);

    /**
     * 登录用户
     *
     * @param dto
     * @return
     */
    @POST("mobile/user/login")
    l_2<LoginRespones> loginUser(@Body RequestDTO<LoginDTO> dto);

}

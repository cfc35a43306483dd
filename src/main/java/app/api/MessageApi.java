/*
 * Declares the Retrofit endpoints for care-type settings and push messages; each method becomes a
 * POST whose body goes through the Retrofit converter, and the RxJava call adapter returns an
 * Observable that sends the request when subscribed. Calls with no payload post a bare BaseHeader,
 * while the others wrap their payload in RequestDTO.
 */
package app.api;

import com.zalvodex.acuraapisdk.dto.Response.GetMsgListResponse;
import com.zalvodex.acuraapisdk.dto.Response.MsgDetailResponse;
import com.zalvodex.acuraapisdk.dto.Response.MsgTypeResponse;
import com.zalvodex.acuraapisdk.dto.Response.UnreadResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.dto.request.GetMsgListDTO;
import com.zalvodex.acuraapisdk.dto.request.MsgDeleteDTO;
import com.zalvodex.acuraapisdk.dto.request.MsgDetailDTO;
import com.zalvodex.acuraapisdk.dto.request.MsgTypeDTO;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 消息相关
 *
 */
public interface MessageApi {

    /**
     * 获取未读消息
     * @param header
     * @return
     */
    @POST("msg/pushmsg/unread/count")
    Observable<UnreadResponse> getUnreadCount(@Body BaseHeader header);

    /**
     * 打开关怀详情
     * @param dto
     * @return
     */
    @POST("dealer/caretype/open")
    Observable<BaseHeader> openCareType(@Body RequestDTO<MsgTypeDTO> dto);

    /**
     * 获取关怀详情
     * @param dto
     * @return
     */
    @POST("dealer/caretype/get")
    Observable<MsgTypeResponse> getCareType(@Body RequestDTO<MsgTypeDTO> dto);

    /**
     * 关闭关怀详情
     * @param dto
     * @return
     */
    @POST("dealer/caretype/close")
    Observable<BaseHeader> closeCareType(@Body RequestDTO<MsgTypeDTO> dto);

    /**
     * The path is relative to the Retrofit base URL; a leading slash would discard any path
     * segment the base URL carries.
     */
    @POST("msg/pushmsg/getlist")
    Observable<GetMsgListResponse> getMsgList(@Body RequestDTO<GetMsgListDTO> dto);

    /**
     * The BaseHeader response means that only header fields come back, with no message data.
     */
    @POST("msg/pushmsg/delete")
    Observable<BaseHeader> deleteMsg(@Body RequestDTO<MsgDeleteDTO> dto);

    /**
     * Takes the same MsgDetailDTO as getMsgDetail, so one request object can mark a message read
     * and fetch its detail.
     */
    @POST("msg/pushmsg/read")
    Observable<BaseHeader> markMsgRead(@Body RequestDTO<MsgDetailDTO> dto);

    @POST("msg/pushmsg/get")
    Observable<MsgDetailResponse> getMsgDetail(@Body RequestDTO<MsgDetailDTO> dto);


}

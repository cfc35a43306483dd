/*
 * Covers the user's message centre: deleting a message, the unread count, a paged message list,
 * marking a message read, and message detail. It also reads the message types for a dealer and
 * opens or closes types by id. The proxy is built once in the constructor, and each call is
 * independent, so callers may invoke the methods in any order.
 */
package app.api.impl;

import android.content.Context;

import app.api.ServiceManager;
import app.api.service.MessageApi;
import com.zalvodex.acuraapisdk.dto.Response.GetMsgListResponse;
import com.zalvodex.acuraapisdk.dto.Response.MsgDetailResponse;
import com.zalvodex.acuraapisdk.dto.Response.MsgTypeResponse;
import com.zalvodex.acuraapisdk.dto.Response.UnreadResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.dto.base.RequestBuilder;
import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.dto.request.GetMsgListDTO;
import com.zalvodex.acuraapisdk.dto.request.MsgDeleteDTO;
import com.zalvodex.acuraapisdk.dto.request.MsgDetailDTO;
import com.zalvodex.acuraapisdk.dto.request.MsgTypeDTO;
import io.reactivex.Observable;

/**
 * Implements MessageApi on top of the app.api.MessageApi proxy. Every method returns its call
 * wrapped with the stored Context.
 */
public class MessageApiImpl implements MessageApi {

    public Context context;
    /**
     * This field is fully qualified because the class implements the app.api.service.MessageApi of
     * the same simple name. The field holds the proxy type from app.api.
     */
    public app.api.MessageApi messageService;

    public MessageApiImpl(Context context) {
        this.context = context;
        messageService = ServiceManager.getInstance().create(app.api.MessageApi.class);
    }

    @Override
    public Observable<BaseHeader> deleteMsg(String msgId) {
        // The id is wrapped in MsgDeleteDTO, and the reply is typed as a bare BaseHeader.
        RequestDTO dto = RequestBuilder.createRequestBean(new MsgDeleteDTO(msgId));
        Observable<BaseHeader> apiCall = messageService.deleteMsg(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<UnreadResponse> getUnreadCount() {
        // This sends only the BaseHeader from createRequestBean(), with no body DTO.
        BaseHeader dto = RequestBuilder.createRequestBean();
        Observable<UnreadResponse> apiCall = messageService.getUnreadCount(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<GetMsgListResponse> getMsgList(String vin, final int pageIndex, final int pageSize, final String status) {
        // GetMsgListDTO takes pageSize before pageIndex, the reverse of this method's parameters.
        // For pageIndex 2 and pageSize 20, the call is GetMsgListDTO(vin, 20, 2, status).
        GetMsgListDTO requestParam = new GetMsgListDTO(vin, pageSize, pageIndex, status);
        RequestDTO dto = RequestBuilder.createRequestBean(requestParam);
        Observable<GetMsgListResponse> apiCall = messageService.getMsgList(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<BaseHeader> markMsgRead(String id) {
        // markMsgRead and getMsgDetail build an identical MsgDetailDTO from the id; only the proxy
        // method differs.
        RequestDTO dto = RequestBuilder.createRequestBean(new MsgDetailDTO(id));
        Observable<BaseHeader> apiCall = messageService.markMsgRead(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<MsgDetailResponse> getMsgDetail(String id) {
        RequestDTO dto = RequestBuilder.createRequestBean(new MsgDetailDTO(id));
        Observable<MsgDetailResponse> apiCall = messageService.getMsgDetail(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<MsgTypeResponse> getMsgType(String dealerCode) {
        // MsgTypeDTO has two slots. Here dealerCode fills the first slot and the second is null.
        RequestDTO dto = RequestBuilder.createRequestBean(new MsgTypeDTO(dealerCode, null));
        // The request goes to the proxy's getCareType endpoint.
        Observable<MsgTypeResponse> apiCall = messageService.getCareType(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<BaseHeader> openMsgType(String typeIds) {
        // typeIds goes into the second MsgTypeDTO slot with the first left null, the mirror of
        // getMsgType. closeMsgType fills it the same way.
        RequestDTO dto = RequestBuilder.createRequestBean(new MsgTypeDTO(null, typeIds));
        Observable<BaseHeader> apiCall = messageService.openCareType(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<BaseHeader> closeMsgType(String typeIds) {
        // This has the same request shape as openMsgType. Only the proxy method, closeCareType
        // rather than openCareType, tells them apart.
        RequestDTO dto = RequestBuilder.createRequestBean(new MsgTypeDTO(null, typeIds));
        Observable<BaseHeader> apiCall = messageService.closeCareType(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

}

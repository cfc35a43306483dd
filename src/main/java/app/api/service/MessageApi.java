package app.api.service;

import com.zalvodex.acuraapisdk.dto.Response.GetMsgListResponse;
import com.zalvodex.acuraapisdk.dto.Response.MsgDetailResponse;
import com.zalvodex.acuraapisdk.dto.Response.MsgTypeResponse;
import com.zalvodex.acuraapisdk.dto.Response.UnreadResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;

import io.reactivex.Observable;

/**
 * 消息中心接口
 */
public interface MessageApi {

    /**
     * 获取消息列表
     *
     * @param msgType  消息类型
     * @param pageNum  页码
     * @param pageSize 每页数量
     * @param status   消息状态
     */
    Observable<GetMsgListResponse> getMsgList(String msgType, int pageNum, int pageSize, String status);

    /**
     * 获取消息详情
     *
     * @param id 消息ID
     */
    Observable<MsgDetailResponse> getMsgDetail(String id);

    /**
     * 标记消息已读
     *
     * @param id 消息ID
     */
    Observable<BaseHeader> markMsgRead(String id);

    /**
     * 删除消息
     *
     * @param id 消息ID
     */
    Observable<BaseHeader> deleteMsg(String id);

    /**
     * 获取消息类型
     */
    Observable<MsgTypeResponse> getMsgType(String dealerCode);

    /**
     * 获取未读消息
     */
    Observable<UnreadResponse> getUnreadCount();

    /**
     * 打开消息类型
     */
    Observable<BaseHeader> openMsgType(String typeIds);

    /**
     * 关闭消息类型
     * @param typeIds 消息类型ID
     */
    Observable<BaseHeader> closeMsgType(String typeIds);

}

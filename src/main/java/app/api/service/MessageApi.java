package app.api.service;

import com.zalvodex.acuraapisdk.dto.Response.GetMsgListResponse;
import com.zalvodex.acuraapisdk.dto.Response.MsgDetailResponse;
import com.zalvodex.acuraapisdk.dto.Response.MsgTypeResponse;
import com.zalvodex.acuraapisdk.dto.Response.UnreadResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;

import f.a.l_2;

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
    l_2<GetMsgListResponse> getMsgList(String msgType, int pageNum, int pageSize, String status);

    /**
     * 获取消息详情
     *
     * @param id 消息ID
     */
    l_2<MsgDetailResponse> getMsgDetail(String id);

    /**
     * 标记消息已读
     *
     * @param id 消息ID
     */
    l_2<BaseHeader> markMsgRead(String id);

    /**
     * 删除消息
     *
     * @param id 消息ID
     */
    l_2<BaseHeader> deleteMsg(String id);

    /**
     * 获取消息类型
     */
    l_2<MsgTypeResponse> getMsgType(String type);

    /**
     * 获取未读消息
     */
    l_2<UnreadResponse> getUnreadCount();

    /**
     * 消息已读
     */
    l_2<BaseHeader> getmsgRead(String id);

    /**
     * 全部标记已读
     * @param type 消息类型
     */
    l_2<BaseHeader> readAll(String type);

}

/*
 * Reply whose DataBean wraps a single PushMsg, the element type GetMsgListResponse uses for its
 * list.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.PushMsg;

public class MsgDetailResponse extends RequestDTO<MsgDetailResponse.DataBean> {
    public static class DataBean {
        private PushMsg pushMsg;

        public PushMsg getPushMsg() {
            return pushMsg;
        }
    }
}

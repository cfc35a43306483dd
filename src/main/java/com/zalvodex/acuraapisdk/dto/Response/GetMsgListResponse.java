/*
 * Reply holding a list of PushMsg entries with an int totalpage. MsgDetailResponse carries a
 * single PushMsg of the same type. The list is returned as stored.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.PushMsg;

import java.util.List;

public class GetMsgListResponse extends RequestDTO<GetMsgListResponse.DataBean> {
    public static class DataBean {
        private int totalpage;
        private List<PushMsg> messagelist;

        public int getTotalpage() {
            return totalpage;
        }

        public List<PushMsg> getMessagelist() {
            return messagelist;
        }
    }
}

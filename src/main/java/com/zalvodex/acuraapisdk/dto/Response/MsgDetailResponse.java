package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.PushMsg;

public class MsgDetailResponse extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private PushMsg pushMsg;

        public PushMsg getPushMsg() {
            return pushMsg;
        }

        public void setPushMsg(PushMsg pushMsg) {
            this.pushMsg = pushMsg;
        }
    }
}

package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.PushMsg;

import java.util.List;

public class GetMsgListResponse extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int totalpage;
        private List<PushMsg> messagelist;

        public int getTotalpage() {
            return totalpage;
        }

        public void setTotalpage(int totalpage) {
            this.totalpage = totalpage;
        }

        public List<PushMsg> getMessagelist() {
            return messagelist;
        }

        public void setMessagelist(List<PushMsg> messagelist) {
            this.messagelist = messagelist;
        }
    }
}

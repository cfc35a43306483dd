package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.MsgType;

import java.util.List;

public class MsgTypeResponse extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<MsgType> caretypelist;

        public List<MsgType> getCaretypelist() {
            return caretypelist;
        }

        public void setCaretypelist(List<MsgType> caretypelist) {
            this.caretypelist = caretypelist;
        }
    }
}

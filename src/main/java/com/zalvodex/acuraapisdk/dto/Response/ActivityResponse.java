package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.Activitys;

import java.util.List;

public class ActivityResponse extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<Activitys> caretypelist;

        public List<Activitys> getCaretypelist() {
            return caretypelist;
        }

        public void setCaretypelist(List<Activitys> caretypelist) {
            this.caretypelist = caretypelist;
        }
    }
}

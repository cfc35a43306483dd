package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;

import java.util.List;

public class GetMonthTrackTagResponse extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<String> datevalues;

        public List<String> getDatevalues() {
            return datevalues;
        }

        public void setDatevalues(List<String> datevalues) {
            this.datevalues = datevalues;
        }
    }
}

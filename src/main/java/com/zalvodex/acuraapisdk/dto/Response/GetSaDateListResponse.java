package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.SaDate;

import java.util.List;

public class GetSaDateListResponse extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<SaDate> dateList;

        public List<SaDate> getDateList() {
            return dateList;
        }

        public void setDateList(List<SaDate> dateList) {
            this.dateList = dateList;
        }
    }
}

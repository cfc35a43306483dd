package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.ActivityRegisterRecord;

import java.util.List;

public class MyActivityResponse extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int totalPages;
        private List<ActivityRegisterRecord> datas;

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public List<ActivityRegisterRecord> getDatas() {
            return datas;
        }

        public void setDatas(List<ActivityRegisterRecord> datas) {
            this.datas = datas;
        }
    }
}

package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.ActivityArea;

import java.util.List;

public class ActivityAreaListResponse extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int totalPages;
        private List<ActivityArea> datas;

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public List<ActivityArea> getDatas() {
            return datas;
        }

        public void setDatas(List<ActivityArea> datas) {
            this.datas = datas;
        }
    }
}

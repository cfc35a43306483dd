package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.ActivityArea;

import java.util.List;

public class RecommendListResponse extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ActivityArea> recommendList;

        public List<ActivityArea> getRecommendList() {
            return recommendList;
        }

        public void setRecommendList(List<ActivityArea> recommendList) {
            this.recommendList = recommendList;
        }
    }
}

package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.Ranking;

import java.util.List;

public class GetTravelRankListResponse extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<Ranking> rankingList;

        public List<Ranking> getRankingList() {
            return rankingList;
        }

        public void setRankingList(List<Ranking> rankingList) {
            this.rankingList = rankingList;
        }
    }
}

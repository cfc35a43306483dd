/*
 * Reply whose DataBean holds a list of Ranking entries. getRankingList returns that list as
 * stored, or null if it was never set.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.Ranking;

import java.util.List;

public class GetTravelRankListResponse extends RequestDTO<GetTravelRankListResponse.DataBean> {
    public static class DataBean {
        private List<Ranking> rankingList;

        public List<Ranking> getRankingList() {
            return rankingList;
        }
    }
}

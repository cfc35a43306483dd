/*
 * Reply whose DataBean holds a recommendList of ActivityArea entries, the same element type that
 * ActivityAreaListResponse pages through.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.ActivityArea;

import java.util.List;

public class RecommendListResponse extends RequestDTO<RecommendListResponse.DataBean> {
    public static class DataBean {
        private List<ActivityArea> recommendList;

        public List<ActivityArea> getRecommendList() {
            return recommendList;
        }
    }
}

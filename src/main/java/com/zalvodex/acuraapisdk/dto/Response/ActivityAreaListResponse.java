/*
 * Typed reply for a paged activity-area list. The RequestDTO base is bound to DataBean, which
 * holds the page count and that page's ActivityArea entries.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.ActivityArea;

import java.util.List;

public class ActivityAreaListResponse extends RequestDTO<ActivityAreaListResponse.DataBean> {
    public static class DataBean {
        private int totalPages;
        private List<ActivityArea> datas;

        public int getTotalPages() {
            return totalPages;
        }

        public List<ActivityArea> getDatas() {
            return datas;
        }
    }
}

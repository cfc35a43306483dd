/*
 * Reply holding TripreportBean entries along with three date strings named current, previous and
 * next. The bean does no parsing or ordering of these dates.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.TripreportBean;

import java.util.List;

public class GetTrackListResponse extends RequestDTO<GetTrackListResponse.TrackListBean> {
    public static class TrackListBean {
        private String currentdate;
        /**
         * predate and nextdate are stored independently of currentdate, and nothing here checks
         * their order.
         */
        private String predate;
        private String nextdate;
        private List<TripreportBean> tripReports;

        public String getCurrentdate() {
            return currentdate;
        }

        public String getPredate() {
            return predate;
        }

        public String getNextdate() {
            return nextdate;
        }

        public List<TripreportBean> getTripReports() {
            return tripReports;
        }
    }
}

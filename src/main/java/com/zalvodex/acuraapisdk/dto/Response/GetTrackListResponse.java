package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.TripreportBean;

import java.util.List;

public class GetTrackListResponse extends BaseHeader {
    private TrackListBean data;

    public TrackListBean getData() {
        return data;
    }

    public void setData(TrackListBean data) {
        this.data = data;
    }

    public static class TrackListBean {
        private String currentdate;
        private String predate;
        private String nextdate;
        private List<TripreportBean> tripReports;

        public String getCurrentdate() {
            return currentdate;
        }

        public void setCurrentdate(String currentdate) {
            this.currentdate = currentdate;
        }

        public String getPredate() {
            return predate;
        }

        public void setPredate(String predate) {
            this.predate = predate;
        }

        public String getNextdate() {
            return nextdate;
        }

        public void setNextdate(String nextdate) {
            this.nextdate = nextdate;
        }

        public List<TripreportBean> getTripReports() {
            return tripReports;
        }

        public void setTripReports(List<TripreportBean> tripReports) {
            this.tripReports = tripReports;
        }
    }
}

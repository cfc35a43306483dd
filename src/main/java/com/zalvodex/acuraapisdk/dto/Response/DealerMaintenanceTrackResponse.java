package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.MaintainOrderTrack;

import java.util.List;

public class DealerMaintenanceTrackResponse extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<MaintainOrderTrack> maintainOrderTracks;

        public List<MaintainOrderTrack> getMaintainOrderTracks() {
            return maintainOrderTracks;
        }

        public void setMaintainOrderTracks(List<MaintainOrderTrack> maintainOrderTracks) {
            this.maintainOrderTracks = maintainOrderTracks;
        }
    }
}

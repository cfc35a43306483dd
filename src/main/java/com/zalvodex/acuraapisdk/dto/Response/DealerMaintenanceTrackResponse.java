/*
 * Reply whose DataBean holds a list of MaintainOrderTrack entries. getMaintainOrderTracks returns
 * that list as stored, or null when the field was never assigned.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.MaintainOrderTrack;

import java.util.List;

public class DealerMaintenanceTrackResponse extends RequestDTO<DealerMaintenanceTrackResponse.DataBean> {
    public static class DataBean {
        private List<MaintainOrderTrack> maintainOrderTracks;

        public List<MaintainOrderTrack> getMaintainOrderTracks() {
            return maintainOrderTracks;
        }
    }
}

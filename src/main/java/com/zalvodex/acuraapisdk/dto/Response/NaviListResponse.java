/*
 * Reply whose DataBean holds a list of Destination entries. getDestinationlist returns it as
 * stored, or null when the field was never set.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.Destination;

import java.util.List;

// Saved navigation destinations.
public class NaviListResponse extends RequestDTO<NaviListResponse.DataBean> {
    public static class DataBean {
        private List<Destination> destinationlist;

        public List<Destination> getDestinationlist() {
            return destinationlist;
        }
    }
}

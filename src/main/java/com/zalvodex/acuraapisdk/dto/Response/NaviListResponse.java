package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.Destination;

import java.util.List;

// Saved navigation destinations.
public class NaviListResponse extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<Destination> destinationlist;

        public List<Destination> getDestinationlist() {
            return destinationlist;
        }

        public void setDestinationlist(List<Destination> destinationlist) {
            this.destinationlist = destinationlist;
        }
    }
}

package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.Location;

public class LocationResponse extends BaseHeader {
    private Location data;

    public Location getData() {
        return data;
    }

    public void setData(Location data) {
        this.data = data;
    }
}

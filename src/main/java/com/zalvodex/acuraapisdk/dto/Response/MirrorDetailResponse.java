package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.RearviewMirror;

public class MirrorDetailResponse extends BaseHeader {
    private RearviewMirror data;

    public RearviewMirror getData() {
        return data;
    }

    public void setData(RearviewMirror data) {
        this.data = data;
    }
}

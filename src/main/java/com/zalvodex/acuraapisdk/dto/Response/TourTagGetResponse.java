package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.TourInfoTag;

import java.util.List;

public class TourTagGetResponse extends BaseHeader {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private List<TourInfoTag> tourinfotaglist;

        public List<TourInfoTag> getTourinfotaglist() {
            return tourinfotaglist;
        }

        public void setTourinfotaglist(List<TourInfoTag> tourinfotaglist) {
            this.tourinfotaglist = tourinfotaglist;
        }
    }
}

package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.TourInfos;

import java.util.List;

public class TourDetailResponse extends BaseHeader {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private int praise;
        private List<TourInfos> tourinfolist;

        public int getPraise() {
            return praise;
        }

        public void setPraise(int praise) {
            this.praise = praise;
        }

        public List<TourInfos> getTourinfolist() {
            return tourinfolist;
        }

        public void setTourinfolist(List<TourInfos> tourinfolist) {
            this.tourinfolist = tourinfolist;
        }
    }
}

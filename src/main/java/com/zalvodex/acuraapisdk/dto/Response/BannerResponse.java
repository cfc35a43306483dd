package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.Banner;

import java.util.List;

public class BannerResponse extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<Banner> carouselList;

        public List<Banner> getCarouselList() {
            return carouselList;
        }

        public void setCarouselList(List<Banner> carouselList) {
            this.carouselList = carouselList;
        }
    }
}

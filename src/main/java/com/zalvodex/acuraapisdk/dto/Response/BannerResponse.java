/*
 * Reply whose DataBean exposes the carousel banner list. getCarouselList returns the stored list
 * itself, or null if it was never set.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.Banner;

import java.util.List;

public class BannerResponse extends RequestDTO<BannerResponse.DataBean> {
    public static class DataBean {
        private List<Banner> carouselList;

        public List<Banner> getCarouselList() {
            return carouselList;
        }
    }
}

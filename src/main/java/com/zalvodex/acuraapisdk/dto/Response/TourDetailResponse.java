/*
 * Tour detail response: unlike the DataBean payloads elsewhere, its payload class is named Data
 * and holds a praise count plus a list of TourInfos.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.TourInfos;

import java.util.List;

public class TourDetailResponse extends RequestDTO<TourDetailResponse.Data> {
    public static class Data {
        private int praise;
        private List<TourInfos> tourinfolist;

        public int getPraise() {
            return praise;
        }

        public List<TourInfos> getTourinfolist() {
            return tourinfolist;
        }
    }
}

/*
 * Paged tour list response: getData() returns a Data holding total, totalpage and pagenumber
 * counters alongside the tourbaseinfolist of TourBaseInfo entries, all read-only.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.TourBaseInfo;

import java.util.List;

public class TourListGetResponse extends RequestDTO<TourListGetResponse.Data> {
    public static class Data {
        private int total;
        /**
         * These counters are plain ints, so any of them left unfilled reads as 0, not null.
         */
        private int totalpage;
        private int pagenumber;
        private List<TourBaseInfo> tourbaseinfolist;

        public int getTotal() {
            return total;
        }

        public int getTotalpage() {
            return totalpage;
        }

        public int getPagenumber() {
            return pagenumber;
        }

        public List<TourBaseInfo> getTourbaseinfolist() {
            return tourbaseinfolist;
        }
    }
}

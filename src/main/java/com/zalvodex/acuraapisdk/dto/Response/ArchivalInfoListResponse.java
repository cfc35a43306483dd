/*
 * Reply holding one page of ArchivalInfo records together with paging totals and per-kind counts.
 * All of these are read-only through getters.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.ArchivalInfo;

import java.util.List;

public class ArchivalInfoListResponse extends RequestDTO<ArchivalInfoListResponse.DataBean> {
    public static class DataBean {
        private List<ArchivalInfo> archiveInfoList;
        private int total;
        /**
         * total and totalpage are separate counts. Either one reads 0 if it was never set, since
         * int fields default to zero.
         */
        private int totalpage;
        /** The mirror's whole cloud archive: pictures, videos, and alarm (event) videos. */
        private int pictureCount;
        private int videoCount;
        private int eventCount;

        public List<ArchivalInfo> getArchiveInfoList() {
            return archiveInfoList;
        }

        public int getTotal() {
            return total;
        }

        public int getTotalpage() {
            return totalpage;
        }

        public int getPictureCount() {
            return pictureCount;
        }

        public int getVideoCount() {
            return videoCount;
        }

        public int getEventCount() {
            return eventCount;
        }
    }
}

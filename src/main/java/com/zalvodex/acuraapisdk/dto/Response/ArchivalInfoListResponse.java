package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.ArchivalInfo;

import java.util.List;

public class ArchivalInfoListResponse extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ArchivalInfo> archiveInfoList;
        private int total;
        private int totalpage;
        /** The mirror's whole cloud archive: pictures, videos, and alarm (event) videos. */
        private int pictureCount;
        private int videoCount;
        private int eventCount;

        public List<ArchivalInfo> getArchiveInfoList() {
            return archiveInfoList;
        }

        public void setArchiveInfoList(List<ArchivalInfo> archiveInfoList) {
            this.archiveInfoList = archiveInfoList;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getTotalpage() {
            return totalpage;
        }

        public void setTotalpage(int totalpage) {
            this.totalpage = totalpage;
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

package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.DriveReportInfo;

public class GetOneReportResponse extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private DriveReportInfo reportInfo;

        public DriveReportInfo getReportInfo() {
            return reportInfo;
        }

        public void setReportInfo(DriveReportInfo reportInfo) {
            this.reportInfo = reportInfo;
        }
    }
}

/*
 * Reply whose DataBean wraps a single DriveReportInfo in reportInfo. The getter returns it as
 * stored, or null if it was never set.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.DriveReportInfo;

public class GetOneReportResponse extends RequestDTO<GetOneReportResponse.DataBean> {
    public static class DataBean {
        private DriveReportInfo reportInfo;

        public DriveReportInfo getReportInfo() {
            return reportInfo;
        }
    }
}

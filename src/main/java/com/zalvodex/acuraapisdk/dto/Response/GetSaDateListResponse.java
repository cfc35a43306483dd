/*
 * Reply whose DataBean holds a list of SaDate entries, returned by getDateList exactly as stored.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.SaDate;

import java.util.List;

public class GetSaDateListResponse extends RequestDTO<GetSaDateListResponse.DataBean> {
    public static class DataBean {
        private List<SaDate> dateList;

        public List<SaDate> getDateList() {
            return dateList;
        }
    }
}

/*
 * Reply holding a page of ActivityRegisterRecord entries with totalPages. It is laid out like
 * ActivityAreaListResponse but with a different element type. totalPages reads 0 when it was never
 * set.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.ActivityRegisterRecord;

import java.util.List;

public class MyActivityResponse extends RequestDTO<MyActivityResponse.DataBean> {
    public static class DataBean {
        private int totalPages;
        private List<ActivityRegisterRecord> datas;

        public int getTotalPages() {
            return totalPages;
        }

        public List<ActivityRegisterRecord> getDatas() {
            return datas;
        }
    }
}

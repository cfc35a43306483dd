/*
 * Reply carrying the limit as a string, so any numeric use needs parsing by the caller.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;

public class LimitResponse extends RequestDTO<LimitResponse.DataBean> {
    public static class DataBean {
        private String limit;

        public String getLimit() {
            return limit;
        }
    }
}

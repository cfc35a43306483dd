/*
 * Reply with a numeric status and a phone string. The int status reads 0 when it was never set, so
 * 0 cannot be told apart from an absent value.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;

public class CheckServiceUpdateResponse extends RequestDTO<CheckServiceUpdateResponse.DataBean> {
    public static class DataBean {
        private int status;
        private String phone;

        public int getStatus() {
            return status;
        }

        public String getPhone() {
            return phone;
        }
    }
}

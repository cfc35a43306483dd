/*
 * Response carrying a renewal's outcome: getData() gives a DataBean with the renewal end date as a
 * string and an int pay state.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;

public class RenewResultResponse extends RequestDTO<RenewResultResponse.DataBean> {
    public static class DataBean {
        private String renewalEndDate;
        private int payState;

        public String getRenewalEndDate() {
            return renewalEndDate;
        }

        public int getPayState() {
            return payState;
        }
    }
}

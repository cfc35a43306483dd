/*
 * Reply holding one phone string in its DataBean, returned as is by getPhone.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;

public class DealerPhoneResponse extends RequestDTO<DealerPhoneResponse.DataBean> {
    public static class DataBean {
        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}

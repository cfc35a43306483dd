/*
 * Reply carrying one phone string, with the same layout as PhoneResponse and DealerPhoneResponse.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;

public class MobilePhoneResponse extends RequestDTO<MobilePhoneResponse.DataBean> {
    public static class DataBean {
        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}

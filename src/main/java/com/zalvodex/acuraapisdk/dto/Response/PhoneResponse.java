/*
 * Reply holding one phone string in its DataBean, read through getPhone.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;

public class PhoneResponse extends RequestDTO<PhoneResponse.DataBean> {
    public static class DataBean {
        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}

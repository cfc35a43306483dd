/*
 * Reply carrying a single string value in its DataBean, read through getValue.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;

public class ConfigResponse extends RequestDTO<ConfigResponse.DataBean> {
    public static class DataBean {
        private String value;

        public String getValue() {
            return value;
        }
    }
}

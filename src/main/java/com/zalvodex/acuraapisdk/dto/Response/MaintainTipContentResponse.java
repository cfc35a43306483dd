/*
 * Reply carrying a single string value, laid out the same way as ConfigResponse's DataBean.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;

public class MaintainTipContentResponse extends RequestDTO<MaintainTipContentResponse.DataBean> {
    public static class DataBean {
        private String value;

        public String getValue() {
            return value;
        }
    }
}

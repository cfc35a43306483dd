/*
 * Reply carrying one signUrl string in its DataBean, returned as stored by getSignUrl.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;

public class IntentionElecLinkRespones extends RequestDTO<IntentionElecLinkRespones.DataBean> {
    public static class DataBean {
        private String signUrl;

        public String getSignUrl() {
            return signUrl;
        }
    }
}

/*
 * Reply carrying one agreementUrl string in its DataBean, exposed read-only through
 * getAgreementUrl.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;

public class LinkServeResponse extends RequestDTO<LinkServeResponse.DataBean> {
    public static class DataBean {
        private String agreementUrl;

        public String getAgreementUrl() {
            return agreementUrl;
        }
    }
}

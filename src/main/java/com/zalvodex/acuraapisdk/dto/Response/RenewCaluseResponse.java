package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;

// Clause link; the url object holds the address in paramsValue.
public class RenewCaluseResponse extends RequestDTO<RenewCaluseResponse.DataBean> {
    public static class DataBean {
        private Caluse url;

        public Caluse getUrl() {
            return url;
        }
    }

    /**
     * Its own nested type, separate from the entity Clause; it carries only paramsValue.
     */
    public static class Caluse {
        private String paramsValue;

        public String getParamsValue() {
            return paramsValue;
        }
    }
}

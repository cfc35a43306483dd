/*
 * Road rescue response whose getData() DataBean holds only a url string, read-only.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;

public class RoadRescueRsponse extends RequestDTO<RoadRescueRsponse.DataBean> {
    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}

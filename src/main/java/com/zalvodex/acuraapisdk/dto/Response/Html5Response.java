/*
 * Reply carrying a single url string in its DataBean, returned unchanged by getUrl.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;

public class Html5Response extends RequestDTO<Html5Response.DataBean> {
    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}

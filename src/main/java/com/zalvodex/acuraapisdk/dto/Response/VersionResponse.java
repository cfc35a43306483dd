/*
 * Version check response; getData() yields a DataBean wrapping one AppclientBean with no setter,
 * so callers only read it.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.AppclientBean;

public class VersionResponse extends RequestDTO<VersionResponse.DataBean> {
    public static class DataBean {
        /** The newest app release the server offers. */
        private AppclientBean appclient;

        public AppclientBean getAppclient() {
            return appclient;
        }
    }
}

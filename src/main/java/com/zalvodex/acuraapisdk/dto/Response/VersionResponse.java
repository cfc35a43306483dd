package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.AppclientBean;

public class VersionResponse extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /** The newest app release the server offers. */
        private AppclientBean appclient;

        public AppclientBean getAppclient() {
            return appclient;
        }

        public void setAppclient(AppclientBean appclient) {
            this.appclient = appclient;
        }
    }
}

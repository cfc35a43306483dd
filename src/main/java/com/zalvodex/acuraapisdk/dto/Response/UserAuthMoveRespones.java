package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;

public class UserAuthMoveRespones extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String unAuthPath;
        private String authPath;

        public String getUnAuthPath() {
            return unAuthPath;
        }

        public void setUnAuthPath(String unAuthPath) {
            this.unAuthPath = unAuthPath;
        }

        public String getAuthPath() {
            return authPath;
        }

        public void setAuthPath(String authPath) {
            this.authPath = authPath;
        }
    }
}

package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;

// PIN check result; on failure the attempts and time left.
public class PinCheckResponse extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private boolean success;
        private int leftnum;
        private int lefttime;
        private int type;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public int getLeftnum() {
            return leftnum;
        }

        public void setLeftnum(int leftnum) {
            this.leftnum = leftnum;
        }

        public int getLefttime() {
            return lefttime;
        }

        public void setLefttime(int lefttime) {
            this.lefttime = lefttime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}

package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;

public class UnreadResponse extends BaseHeader {
    private UnreadData data;

    public UnreadData getData() {
        return data;
    }

    public void setData(UnreadData data) {
        this.data = data;
    }

    public static class UnreadData {
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}

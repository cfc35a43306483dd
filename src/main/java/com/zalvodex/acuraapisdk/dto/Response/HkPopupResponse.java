/*
 * Reply with an int flag and a popup address string. The flag reads 0 when it was never set, since
 * int fields default to zero.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;

public class HkPopupResponse extends RequestDTO<HkPopupResponse.DataBean> {
    public static class DataBean {
        private int flag;
        private String popUrl;

        public int getFlag() {
            return flag;
        }

        public String getPopUrl() {
            return popUrl;
        }
    }
}

/*
 * Token check response; getData() gives a DataBean holding a single int expire value, read-only.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;

public class TokenCheckResponse extends RequestDTO<TokenCheckResponse.DataBean> {
    public static class DataBean {
        private int expire;

        public int getExpire() {
            return expire;
        }
    }
}

/*
 * Response whose DataBean carries one int integral value, 0 if never filled.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;

public class UserIntegralRespones extends RequestDTO<UserIntegralRespones.DataBean> {
    public static class DataBean {
        private int integral;

        public int getIntegral() {
            return integral;
        }
    }
}

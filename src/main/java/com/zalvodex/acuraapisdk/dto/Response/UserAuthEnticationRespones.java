/*
 * Authentication status response; getData() yields a DataBean with two int codes, simType and
 * authStatus, whose meanings this class does not define.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;

public class UserAuthEnticationRespones extends RequestDTO<UserAuthEnticationRespones.DataBean> {
    public static class DataBean {
        private int simType;
        private int authStatus;

        public int getSimType() {
            return simType;
        }

        public int getAuthStatus() {
            return authStatus;
        }
    }
}

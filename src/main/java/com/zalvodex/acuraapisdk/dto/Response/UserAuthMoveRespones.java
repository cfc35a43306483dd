/*
 * Response whose DataBean holds two path strings, unAuthPath and authPath, read through getters
 * only.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;

public class UserAuthMoveRespones extends RequestDTO<UserAuthMoveRespones.DataBean> {
    public static class DataBean {
        private String unAuthPath;
        private String authPath;

        public String getUnAuthPath() {
            return unAuthPath;
        }

        public String getAuthPath() {
            return authPath;
        }
    }
}

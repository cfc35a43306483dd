/*
 * Relation intro response; getData() gives a DataBean with a single introduct string, read-only.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;

public class UserRelationIntroRespones extends RequestDTO<UserRelationIntroRespones.DataBean> {
    public static class DataBean {
        private String introduct;

        public String getIntroduct() {
            return introduct;
        }
    }
}

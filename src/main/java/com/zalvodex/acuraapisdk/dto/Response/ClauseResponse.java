/*
 * Reply whose DataBean field named url holds a Clause object, not a string.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.Clause;

public class ClauseResponse extends RequestDTO<ClauseResponse.DataBean> {
    public static class DataBean {
        private Clause url;

        public Clause getUrl() {
            return url;
        }
    }
}

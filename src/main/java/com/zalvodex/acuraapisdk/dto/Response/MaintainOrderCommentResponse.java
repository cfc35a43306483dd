/*
 * Reply whose DataBean wraps one MaintainOrderComment. getMaintainOrderComment returns it, or null
 * when the field was never assigned.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.MaintainOrderComment;

public class MaintainOrderCommentResponse extends RequestDTO<MaintainOrderCommentResponse.DataBean> {
    public static class DataBean {
        private MaintainOrderComment maintainOrderComment;

        public MaintainOrderComment getMaintainOrderComment() {
            return maintainOrderComment;
        }
    }
}

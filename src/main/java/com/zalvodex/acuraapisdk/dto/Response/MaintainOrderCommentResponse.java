package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.MaintainOrderComment;

public class MaintainOrderCommentResponse extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private MaintainOrderComment maintainOrderComment;

        public MaintainOrderComment getMaintainOrderComment() {
            return maintainOrderComment;
        }

        public void setMaintainOrderComment(MaintainOrderComment maintainOrderComment) {
            this.maintainOrderComment = maintainOrderComment;
        }
    }
}

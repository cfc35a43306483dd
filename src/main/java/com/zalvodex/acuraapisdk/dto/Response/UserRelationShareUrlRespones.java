/*
 * Share URL response: getData() returns a DataBean with four read-only strings, an activity URL, a
 * title, a description and a thumbnail URL, which together describe one shareable link.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;

public class UserRelationShareUrlRespones extends RequestDTO<UserRelationShareUrlRespones.DataBean> {
    public static class DataBean {
        private String activityUrl;
        private String title;
        private String desc;
        private String thumbnailUrl;

        public String getActivityUrl() {
            return activityUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }
    }
}

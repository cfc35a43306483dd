/*
 * Request payload for a ranking list over a group of activity ids, filtered by an award flag held
 * as an int.
 */
package com.zalvodex.acuraapisdk.dto.request;

import java.util.List;

public class GetTraveoRankListDTO {

    /**
     * 活动Id 组
     */
    private List<String> activityIds;

    /**
     * 是否获奖：1-是；0-否
     */
    private int isAwards;

    /**
     * Stores the id list by reference, and an empty list is passed through as is.
     */
    public GetTraveoRankListDTO(List<String> activityIds, int isAwards) {
        this.activityIds = activityIds;
        this.isAwards = isAwards;
    }

    public List<String> getActivityIds() {
        return activityIds;
    }

    public int getIsAwards() {
        return isAwards;
    }

    public void setActivityIds(List<String> activityIds) {
        this.activityIds = activityIds;
    }

    public void setIsAwards(int isAwards) {
        this.isAwards = isAwards;
    }
}

/*
 * Serializable holder for three lists of strings, with public fields and matching getters and
 * setters. Nothing is computed, and the lists are stored and returned as given, so callers share
 * the same list objects.
 */
package com.zalvodex.acuramanager.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class DataBean implements Serializable {

    /**
     * Each list starts null until set, and since the fields are public they can change without the
     * setters.
     */
    public ArrayList<String> activityIdsParamsByUrl;
    public ArrayList<String> isActivityParamsByUrl;
    public ArrayList<String> isAwardsParamsByUrl;

    public ArrayList<String> getActivityIdsParamsByUrl() {
        return activityIdsParamsByUrl;
    }

    public ArrayList<String> getIsActivityParamsByUrl() {
        return isActivityParamsByUrl;
    }

    public ArrayList<String> getIsAwardsParamsByUrl() {
        return isAwardsParamsByUrl;
    }

    public void setActivityIdsParamsByUrl(ArrayList<String> activityIdsParamsByUrl) {
        this.activityIdsParamsByUrl = activityIdsParamsByUrl;
    }

    public void setIsActivityParamsByUrl(ArrayList<String> isActivityParamsByUrl) {
        this.isActivityParamsByUrl = isActivityParamsByUrl;
    }

    public void setIsAwardsParamsByUrl(ArrayList<String> isAwardsParamsByUrl) {
        this.isAwardsParamsByUrl = isAwardsParamsByUrl;
    }
}

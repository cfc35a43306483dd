/*
 * Serializable sort option with an int id, a name and a checked flag. It has the same shape as
 * TourInfoTag, but the two types cannot be substituted for each other.
 */
package com.zalvodex.acuraapisdk.entity;

import java.io.Serializable;

public class TourSortWay implements Serializable{

    /**
     * tagId : 1
     * tagName : 我收藏的
     */

    private int tagId;
    private String tagName;
    /**
     * Starts false; only setChecked changes it.
     */
    private boolean checked;

    public int getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}

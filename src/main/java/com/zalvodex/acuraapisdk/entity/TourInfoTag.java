/*
 * Serializable tag with an int id, a name and a checked flag. The checked flag is not in the
 * sample, starts false and changes only through setChecked.
 */
package com.zalvodex.acuraapisdk.entity;

import java.io.Serializable;

public class TourInfoTag implements Serializable{

    /**
     * tagId : 1
     * tagName : 自驾游
     */

    private int tagId;
    private String tagName;
    /**
     * Defaults to false for every new instance.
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

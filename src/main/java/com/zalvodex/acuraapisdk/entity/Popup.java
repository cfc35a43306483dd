package com.zalvodex.acuraapisdk.entity;

// Home popup; updateTime tells whether it was shown already.
public class Popup {
    private String imageUrl;
    private String linkUrl;
    private String title;
    /**
     * A boxed Long, so it can be null; unboxing a null value throws.
     */
    private Long updateTime;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public Long getUpdateTime() {
        return updateTime;
    }
}

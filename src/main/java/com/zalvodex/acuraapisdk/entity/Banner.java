/*
 * Read-only carousel entity: an image, a title, an int type, a link URL, an h5UrlType string and
 * modelParams, all exposed through getters alone.
 */
package com.zalvodex.acuraapisdk.entity;

// Home carousel item; type 0 web page, 1 video, 2 native page (modelParams).
public class Banner {
    private String imageUrl;
    private String title;
    private int type;
    private String linkUrl;
    /**
     * A string kept apart from the int type above; neither is derived from the other.
     */
    private String h5UrlType;
    private String modelParams;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getH5UrlType() {
        return h5UrlType;
    }

    public String getModelParams() {
        return modelParams;
    }
}

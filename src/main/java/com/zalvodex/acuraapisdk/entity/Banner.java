package com.zalvodex.acuraapisdk.entity;

// Home carousel item; type 0 web page, 1 video, 2 native page (modelParams).
public class Banner {
    private String imageUrl;
    private String title;
    private int type;
    private String linkUrl;
    private String h5UrlType;
    private String modelParams;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getH5UrlType() {
        return h5UrlType;
    }

    public void setH5UrlType(String h5UrlType) {
        this.h5UrlType = h5UrlType;
    }

    public String getModelParams() {
        return modelParams;
    }

    public void setModelParams(String modelParams) {
        this.modelParams = modelParams;
    }
}

/*
 * Serializable holder for the JSON extras of a push message. The push receivers fill it with Gson
 * and JPushMessageHandler reads it. Gson matches fields to JSON keys by name, so renaming a field
 * breaks parsing of that key, and absent keys leave fields null. msgCategory and msgTypeCode
 * choose the target screen, msgId is marked read, linkUrl with h5UrlType selects a web page, and
 * msgType naviInfo marks navigation payloads.
 */
package com.zalvodex.acuramanager.jpush;

import java.io.Serializable;

/**
 *
 * 类名称：MessageType
 *
 */
public class MessageType implements Serializable {

    //消息类型名称
    private String typeName;
    //消息类型编码
    private String msgTypeCode;
    //图标文件名
    private String iconName;
    //消息大类
    private String msgCategory;
    //消息id
    private String msgId;
    //H5消息链接地址
    private String linkUrl;
    //表示NaviInfo
    private String msgType;
    //H5URL模式
    private String h5UrlType;

    /**
     * jump2Message treats only the value "1" specially; null or anything else opens the link in
     * HtmlActivity.
     */
    public String getH5UrlType() {
        return h5UrlType;
    }

    public void setH5UrlType(String h5UrlType) {
        this.h5UrlType = h5UrlType;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getMsgCategory() {
        return msgCategory;
    }

    public void setMsgCategory(String msgCategory) {
        this.msgCategory = msgCategory;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgTypeCode() {
        return msgTypeCode;
    }

    public void setMsgTypeCode(String msgTypeCode) {
        this.msgTypeCode = msgTypeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }


}

/*
 * Describes one message category: its code, display name, icon, status, who last changed it and
 * when, plus a reject flag and a view type. Each field has a direct getter and setter. Unlike most
 * entities alongside it, the class does not implement Serializable.
 */
package com.zalvodex.acuraapisdk.entity;

public class MsgType {
    private String addTime; // 添加时间
    private String iconName; // 图片
    private String msgCode; // 类型编码
    private String operator; // 操作人员
    /**
     * As a boolean, its getter takes the is-prefix form, isReject, and the flag defaults to false
     * when unset.
     */
    private boolean reject;
    /**
     * Stored as an int and the setter accepts any value; an unset status reads 0, which matches
     * none of the listed codes.
     */
    private int status; // 状态（'-1'已删除，1有效，2失效）
    private String typeId; // 消息类型Id
    private String typeName; // 消息格式
    private String updateTime; // 更新时间
    private int viewType;

    public String getAddTime() {
        return addTime;
    }

    public String getIconName() {
        return iconName;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public String getOperator() {
        return operator;
    }

    public int getStatus() {
        return status;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isReject() {
        return reject;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setReject(boolean reject) {
        this.reject = reject;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}

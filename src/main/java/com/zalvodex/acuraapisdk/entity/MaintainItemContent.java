/*
 * Holds one sub-item of a maintenance item (its id, mark and name) as three strings with direct
 * getters and setters; instances sit in the sub-list of MaintainCouponItem.
 */
package com.zalvodex.acuraapisdk.entity;

import java.io.Serializable;

/**
 * 保养优惠- 项目内容（小项目）
 *
 */
public class MaintainItemContent implements Serializable{
    private String itemId;
    private String itemMark;
    private String itemName;

    public String getItemId() {
        return itemId;
    }

    public String getItemMark() {
        return itemMark;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemMark(String itemMark) {
        this.itemMark = itemMark;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}

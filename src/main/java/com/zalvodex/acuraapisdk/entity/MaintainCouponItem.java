/*
 * Groups one top-level maintenance item with its names and the list of sub-item contents beneath
 * it; each getter and setter reads or writes one field directly.
 */
package com.zalvodex.acuraapisdk.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 保养优惠- 项目列表（大项目）
 *
 */
public class MaintainCouponItem implements Serializable {
    private String itemAlias; // 项目别名
    private String itemId; // 项目ID
    private String itemName; // 项目名称
    /**
     * The getter returns this same list reference and the setter stores the caller's list as is,
     * so edits to it are shared. The field stays null until a list is set.
     */
    private List<MaintainItemContent> subList; // 子内容

    public String getItemAlias() {
        return itemAlias;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public List<MaintainItemContent> getSubList() {
        return subList;
    }

    public void setItemAlias(String itemAlias) {
        this.itemAlias = itemAlias;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setSubList(List<MaintainItemContent> subList) {
        this.subList = subList;
    }
}

/*
 * Holds one configuration clause record as plain mutable data, with every field a String read and
 * replaced through its getter and setter without checks.
 */
package com.zalvodex.acuraapisdk.entity;

/**
 * 条款
 */
public class Clause {
	private String configParamsId; // 主键
	private String addTime; // 添加时间
	/**
	 * paramsValue is kept as one raw string; this class does not split or parse its key-value
	 * content, leaving that to whoever reads it.
	 */
	private String paramsValue; // 根据不同业务，K-V形式存储
	private String title; // 标题
	private String typeCode; // 参数类型编码
	private String updateTime; // 更新时间

	public String getAddTime() {
		return addTime;
	}

	public String getConfigParamsId() {
		return configParamsId;
	}

	public String getParamsValue() {
		return paramsValue;
	}

	public String getTitle() {
		return title;
	}

	public String getTypeCode() {
		return typeCode;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public void setConfigParamsId(String configParamsId) {
		this.configParamsId = configParamsId;
	}

	public void setParamsValue(String paramsValue) {
		this.paramsValue = paramsValue;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

}

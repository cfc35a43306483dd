/*
 * Gson target for the goRouter callback's JSON, holding only the jumpType value.
 */
package com.zalvodex.acuramanager.bean;

/**
 * 随机跳转的实体类
 *
 */
public class H5JumpageType {
	
	/** jumpType=1，则替换当前页面，执行后刷新	 jumpType=2，则默认流程 */
	private int jumpType;

	public int getJumpType() {
		return jumpType;
	}

	public void setJumpType(int jumpType) {
		this.jumpType = jumpType;
	}

}

/*
 * Plain holder for four boolean flags, all starting false, with getters and setters named after
 * the fields including their m prefix, such as ismIsFirst and setmIsFirst.
 */
package com.zalvodex.acuramanager.bean;

public class MaintanType {
	
	private boolean mIsCbBPEX;
	private boolean	mIsFirst;
	
	private boolean mIsCbMaintain;
	private boolean mIsCbOthers;
	
	public boolean ismIsCbBPEX() {
		return mIsCbBPEX;
	}
	public void setmIsCbBPEX(boolean mIsCbBPEX) {
		this.mIsCbBPEX = mIsCbBPEX;
	}
	public boolean ismIsFirst() {
		return mIsFirst;
	}
	public void setmIsFirst(boolean mIsFirst) {
		this.mIsFirst = mIsFirst;
	}
	public boolean ismIsCbMaintain() {
		return mIsCbMaintain;
	}
	public void setmIsCbMaintain(boolean mIsCbMaintain) {
		this.mIsCbMaintain = mIsCbMaintain;
	}
	public boolean ismIsCbOthers() {
		return mIsCbOthers;
	}
	public void setmIsCbOthers(boolean mIsCbOthers) {
		this.mIsCbOthers = mIsCbOthers;
	}
}

package com.zalvodex.acuramanager.jpush;

/**
 * 
 * 类名称：EvaluationObserver <br/>
 * 类说明：通过事件观察者模式刷新服务评价提醒（设计模式之观察者） <br/>
 *
 */
public interface EvaluationObserver {

	/**
	 * Carries no data; it only signals that a comment push arrived.
	 */
	public void Update();
	
}

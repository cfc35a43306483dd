/*
 * Callback whose Update receives a Destination; implementers register through
 * DestinationSubject.Attach.
 */
package com.zalvodex.acuramanager.jpush;

import com.zalvodex.acuraapisdk.entity.Destination;

/**
 * 
 * 类名称：DestinationObserver <br/>
 * 类说明：通过事件观察者模式通知终点信息改变(设计模式之观察者） <br/>
 *
 */
public interface DestinationObserver {

	public void Update(Destination destination);
	
}

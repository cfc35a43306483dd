package com.zalvodex.acuramanager.jpush;

import com.zalvodex.acuraapisdk.entity.Destination;

/**
 * 
 * 类名称：DestinationSubject <br/>
 * 类说明：发表观察者接口（设计模式之观察者） <br/>
 *
 */
public interface DestinationSubject {

    //增加观察者
    public void Attach(DestinationObserver observer);

    //删除观察者
    public void Detach(DestinationObserver observer);

    //通知观察者
    public void Notify(Destination destination);
	
	
}

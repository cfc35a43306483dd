package com.zalvodex.acuramanager.jpush;

/**
 * 
 * 类名称：EvaluationSubject <br/>
 * 类说明：发表观察者接口（设计模式之观察者） <br/>
 *
 */
public interface EvaluationSubject {

    //增加观察者
    public void Attach(EvaluationObserver observer);

    //删除观察者
    public void Detach(EvaluationObserver observer);

    //通知观察者
    public void Notify();
	
	
}

/*
 * Process-wide registry of EvaluationObserver callbacks: getInstance lazily creates the single
 * instance, Attach adds an observer, Detach removes it, and Notify calls Update on each registered
 * one. The push receivers call Notify when a message with type code comment arrives.
 */
package com.zalvodex.acuramanager.jpush;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 类名称：EvaluationManager <br/>
 * 类说明：事件管理（设计模式之观察者） <br/>
 *
 */
public class EvaluationManager implements EvaluationSubject{

	private static EvaluationManager instance;
	
	//观察者集合
	private List<EvaluationObserver> observers;
	
	private EvaluationManager(){
		//创建观察者集合对象
		observers = new ArrayList<EvaluationObserver>();
	}
	
	//单例模式
	public static EvaluationManager getInstance(){
		if (instance == null) {
			instance = new EvaluationManager();
		}
		return instance;
	}

	//增加观察者
	@Override
	public void Attach(EvaluationObserver observer) {
		// Duplicate attaches are ignored, so each observer is called once per Notify.
		if (observers.contains(observer)) {
			return;
		}
		observers.add(observer);
	}

	//删除观察者
	@Override
	public void Detach(EvaluationObserver observer) {
		observers.remove(observer);
	}

	//通知观察者
	@Override
	public void Notify() {
		//通知所有观察者
		for (int i = observers.size()-1; i>=0; i--) {
			observers.get(i).Update();
		}
	}

}

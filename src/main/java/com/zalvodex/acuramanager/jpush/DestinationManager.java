/*
 * Passes destination updates to registered observers through one singleton. Observers register
 * with Attach and unregister with Detach. Notify calls Update on each one currently in the list.
 * NaviActivity attaches in initView and detaches in onDestroy.
 */
package com.zalvodex.acuramanager.jpush;

import com.zalvodex.acuraapisdk.entity.Destination;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 类名称：DestinationManager <br/>
 * 类说明：终点信息事件管理（设计模式之观察者） <br/>
 *
 */
public class DestinationManager implements DestinationSubject {

	private static DestinationManager instance;

	//观察者集合
	private List<DestinationObserver> observers;

	private DestinationManager(){
		observers = new ArrayList<DestinationObserver>();
	}

	//单例模式
	public static DestinationManager getInstance(){
		if (instance == null) {
			instance = new DestinationManager();
		}
		return instance;
	}

	//增加观察者
	@Override
	public void Attach(DestinationObserver observer) {
		// Duplicates are ignored, so an observer is notified only once per Notify.
		if (observers.contains(observer)) {
			return;
		}
		observers.add(observer);
	}

	//删除观察者
	@Override
	public void Detach(DestinationObserver observer) {
		// Removing an observer that is not in the list does nothing.
		observers.remove(observer);
	}

	//通知观察者
	@Override
	public void Notify(Destination destination) {
		// Runs from the end, newest observer first. An observer that detaches itself inside Update
		// only shifts entries already visited.
		for (int i = observers.size()-1; i>=0; i--) {
			observers.get(i).Update(destination);
		}
	}

}

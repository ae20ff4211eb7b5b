/*
 * Keeps the observers of one event in insertion order and calls each with a result, dropping
 * SINGLE ones after their first call.
 */
package com.zenderix.router.manager;

import com.zenderix.router.RouterCallback;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 主题，处理观察者注册和事件通知
 * 
 */
@SuppressWarnings("serial")
public class Subject<T> extends ArrayList<Observe<RouterCallback<T>>> {

	public boolean addObserver(Observe.Type type, RouterCallback<T> t) {
		if (t == null)
			return false;
		// Duplicates are allowed, so a callback added twice is called twice on each notify.
		return this.add(new Observe<RouterCallback<T>>(type, t));
	}

	public boolean removeObserver(RouterCallback<T> t) {
		if (t == null)
			return false;
		// 列表中保存的是Observe包装，按其中的回调查找
		for (Observe<RouterCallback<T>> obsever : this) {
			// Matches by reference, not equals, and removes only the first wrapper holding that
			// callback.
			if (obsever.t == t)
				return this.remove(obsever);
		}
		return false;
	}

	public boolean notify(RouterCallback.Result<T> result) {
		if (result == null)
			return false;
		Iterator<Observe<RouterCallback<T>>> iterator = this.iterator();
		while (iterator.hasNext()) {
			Observe<RouterCallback<T>> obsever = iterator.next();
			RouterCallback<T> callback = obsever.t;
			Observe.Type type = obsever.type;
			if (callback != null) {
				callback.callback(result);
				// Removing through the iterator lets SINGLE observers leave during the loop; null
				// callbacks are skipped and stay.
				if (type.type == Observe.Type.SINGLE.type) {
					iterator.remove();
				}
			}
		}
		return true;
	}

}

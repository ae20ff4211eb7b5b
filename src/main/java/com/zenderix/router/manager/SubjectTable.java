/*
 * Stores event subjects in two levels of Hashtable, first by module name and then by event name.
 * subscribe adds a callback to the subject for a SUBJECT URI's module and method, creating either
 * level as needed. ServiceProxyManager reads subjects back through getSubject when it routes a
 * message call. remove and getAndRemove drop an event, and also drop its module once that module
 * has no events left.
 */
package com.zenderix.router.manager;

import android.text.TextUtils;

import com.zenderix.router.RouterCallback;
import com.zenderix.router.rule.RuleType;
import com.zenderix.router.uri.ZenderixUri;

import java.util.Hashtable;

@SuppressWarnings("serial")
public class SubjectTable extends Hashtable<String, Hashtable<String, Subject<Object>>> {

	protected SubjectTable() {
	}

	/**
	 * 添加一个监听事件
	 * 
	 * @param corUri
	 * @param type
	 * @param callback
	 * @return
	 */
	protected boolean subscribe(ZenderixUri corUri, Observe.Type type, RouterCallback callback) {
		if (corUri != null) {
			String module = corUri.getModule();
			String event = corUri.getMethod();
			String patten = corUri.getPatten();
			// Only SUBJECT URIs with a non-empty module and method and a non-null callback are
			// stored; anything else returns false.
			if (RuleType.SUBJECT.value.equals(patten) && (!TextUtils.isEmpty(module)) && (!TextUtils.isEmpty(event)) && callback != null) {
				Hashtable<String, Subject<Object>> temp = null;
				if (this.containsKey(module)) {
					temp = this.get(module);
				} else {
					temp = new Hashtable<String, Subject<Object>>();
				}

				if (temp.containsKey(event) && temp.get(event) != null) {
					temp.get(event).addObserver(type, callback);
				} else {
					Subject<Object> subject = new Subject<Object>();
					subject.addObserver(type, callback);
					temp.put(event, subject);
					this.put(module, temp);
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * 返回一个subject
	 * 
	 * @param module
	 * @param event
	 * @return
	 */
	protected Subject<Object> getSubject(String module, String event) {
		// An unknown module gives a new empty Subject, but a known module without the event gives
		// null from the inner get.
		Subject<Object> temp = new Subject<Object>();
		if (!TextUtils.isEmpty(module) && !TextUtils.isEmpty(event) && this.containsKey(module) && this.get(module) != null) {
			temp = this.get(module).get(event);
		}
		return temp;
	}

	/**
	 * 删除一个事件
	 * 
	 * @param module
	 * @param event
	 * @return
	 */
	protected boolean remove(String module, String event) {
		boolean result = false;
		if (!TextUtils.isEmpty(module) && !TextUtils.isEmpty(event) && this.containsKey(module) && this.get(module) != null) {
			result = (this.get(module).remove(event) != null) ? true : false;
			if (this.get(module).size() == 0) {
				// When the module entry is emptied, true needs both removals to succeed.
				result = result && this.remove(module) != null;
			}
		}
		return result;
	}

	/**
	 * 返回一个事件，并从集合中删除
	 * 
	 * @param module
	 * @param event
	 * @return
	 */
	protected Subject<Object> getAndRemove(String module, String event) {
		Subject<Object> temp = new Subject<Object>();
		if (!TextUtils.isEmpty(module) && !TextUtils.isEmpty(event)) {
			if (this.containsKey(module) && this.get(module) != null) {
				temp = this.get(module).get(event);
			}
			// The event is removed even when the module is absent, and in that case the empty
			// Subject is returned.
			this.remove(module, event);
		}
		return temp;
	}

}

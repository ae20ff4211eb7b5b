/*
 * Pairs a value with a Type telling Subject.notify whether to drop it after one notification.
 */
package com.zenderix.router.manager;

public class Observe<T> {

	public static enum Type {
		/**
		 * 通知后不删除
		 */
		NORMAL(0),
		/**
		 * 通知后删除
		 */
		SINGLE(1);
		public int type;

		Type(int type) {
			this.type = type;
		}
	}

	public Type type;
	
	public T t;

	public Observe(Type type, T t) {
		this.type = type;
		this.t = t;
	}

}

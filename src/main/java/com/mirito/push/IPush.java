/*
 * Contract for a push service: start it with a receiver, optionally in debug mode, add or remove
 * tags and aliases described by a TagAliasBean, and pass incoming intents on. DefaultPush
 * implements it on top of JPush.
 */
package com.mirito.push;

import android.content.Context;
import android.content.Intent;

import com.mirito.push.bean.TagAliasBean;

public interface IPush {
	/**
	 * 初始化
	 */
	void init(Context context, IPushReceiver iPushReceiver);

	/**
	 * 设置调式模式的初始化
     */
	void initWithDebug(Context context, IPushReceiver iPushReceiver, boolean setDebugable);
	/**
	 * 添加标签
	 */
	void addTag(Context context, TagAliasBean tagAliasBean);

	/**
	 * 移除标签
	 */
	void removeTag(Context context, TagAliasBean tagAliasBean);

	/**
	 * 添加别名
	 */
	void addAlias(Context context, TagAliasBean tagAliasBean);

	/**
	 * 移除别名
	 */
	void removeAlias(Context context, TagAliasBean tagAliasBean);

	/**
	 * 透传过来的消息进行处理
	 */
	void handleIntent(Context context, Intent intent);

}

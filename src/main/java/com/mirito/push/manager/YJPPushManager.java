/*
 * Gives the app one entry point for push setup, tag and alias changes and incoming push
 * broadcasts, and forwards each call to the DefaultPush singleton. The tag and alias methods wrap
 * their arguments in a new TagAliasBean with the matching action before passing it on, so callers
 * never build the bean themselves.
 */
package com.mirito.push.manager;

import android.content.Context;
import android.content.Intent;

import com.mirito.push.DefaultPush;
import com.mirito.push.IPushReceiver;
import com.mirito.push.bean.TagAliasBean;

import java.util.Set;

public class YJPPushManager {

    private static YJPPushManager instance;

    /**
     * Creates the instance lazily; the second null check inside the lock stops two threads that
     * both passed the first check from each constructing one.
     */
    public static YJPPushManager getInstance() {
        if (instance == null) {
            synchronized (YJPPushManager.class) {
                if (instance == null) {
                    instance = new YJPPushManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context, IPushReceiver iPushReceiver) {
        DefaultPush.getInstance().init(context, iPushReceiver);
    }

    /**
     * 初始化（开启debug模式）
     *
     * @param context
     * @param iPushReceiver
     * @param debug
     */
    public void initWithDebug(Context context, IPushReceiver iPushReceiver, boolean debug) {
        DefaultPush.getInstance().initWithDebug(context, iPushReceiver, debug);

    }


    /**
     * 添加Tag
     *
     * @param context
     * @param tags
     */
    public void addTag(Context context, Set<String> tags) {
        // Only tags is set and alias stays null, so the bean describes a pure tag operation.
        TagAliasBean tagAliasBean = new TagAliasBean();
        tagAliasBean.action = TagAliasBean.ActionEnum.添加Tag;
        tagAliasBean.tags = tags;
        DefaultPush.getInstance().addTag(context, tagAliasBean);
    }

    /**
     * 移除Tag
     *
     * @param context
     * @param tags
     */
    public void removeTag(Context context, Set<String> tags) {
        TagAliasBean tagAliasBean = new TagAliasBean();
        tagAliasBean.action = TagAliasBean.ActionEnum.移除Tag;
        tagAliasBean.tags = tags;
        DefaultPush.getInstance().removeTag(context, tagAliasBean);
    }

    /**
     * 添加别名
     *
     * @param context
     * @param alias
     */
    public void addAlias(Context context, String alias) {
        // Only alias is set here and tags stays null; removeAlias follows the same pattern with
        // the remove action.
        TagAliasBean tagAliasBean = new TagAliasBean();
        tagAliasBean.action = TagAliasBean.ActionEnum.添加Alias;
        tagAliasBean.alias = alias;
        DefaultPush.getInstance().addAlias(context, tagAliasBean);
    }

    /**
     * 移除别名
     *
     * @param context
     * @param alias
     */
    public void removeAlias(Context context, String alias) {
        TagAliasBean tagAliasBean = new TagAliasBean();
        tagAliasBean.action = TagAliasBean.ActionEnum.移除Alias;
        tagAliasBean.alias = alias;
        DefaultPush.getInstance().removeAlias(context, tagAliasBean);
    }

    /**
     * 处理推送广播的Intent
     *
     * @param context
     * @param intent
     * @see com.mirito.push.receiver.JpushReceiver
     */
    public void handleIntent(Context context, Intent intent) {
        // JpushReceiver calls this for every broadcast it gets, so all push intents reach
        // DefaultPush through this method.
        DefaultPush.getInstance().handleIntent(context, intent);
    }

    /**
     * 第三方推送
     *
     * @return
     */
    public DefaultPush getDefaultPush() {
        return DefaultPush.getInstance();
    }

}

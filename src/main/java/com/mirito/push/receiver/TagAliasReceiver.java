package com.mirito.push.receiver;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.mirito.push.DefaultPush;

/**
 * Receives JPush's answers to tag and alias requests and hands them to DefaultPush, which matches
 * them to the pending request by sequence and retries failures.
 */
public class TagAliasReceiver extends JPushMessageReceiver {

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        DefaultPush.getInstance().onTagResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        DefaultPush.getInstance().onAliasResult(context, jPushMessage);
    }
}

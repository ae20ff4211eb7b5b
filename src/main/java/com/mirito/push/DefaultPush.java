/*
 * Wraps the JPush SDK behind IPush as a singleton and sends tag and alias changes with retries.
 * Each request gets a sequence number and is stored under it in a per-kind map; the SDK reports
 * back by sequence through onTagResult or onAliasResult, which clear the state on success or pass
 * the request to scheduleRetry. A retry posts the request to retryHandler, which after three
 * seconds calls the matching add or remove method again, so each retry passes through the same
 * counters. Tag and alias keep separate counters and maps, each shared by its add/remove pair.
 */
package com.mirito.push;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import com.mirito.push.bean.TagAliasBean;

import java.util.HashMap;

public class DefaultPush implements IPush {

    private static final String TAG = "YJP_PUSH";
    private IPushReceiver receiver;
    private static DefaultPush instance;
    private final int sequenceStep = 1;
    /**
     * Counts calls since the last reset, retries included; once it passes maxRetryCount the
     * pending alias state is dropped.
     */
    private int aliasRetryCount = 0;
    private int tagRetryCount = 0;
    private int maxRetryCount = 5;
    /**
     * Application context captured by saveContext, used later for the network check and for
     * retries fired from the handler.
     */
    private Context context;

    /**
     * Grows by one on every addTag or removeTag call and returns to 0 on reset, so sequence
     * numbers repeat after a success or give-up.
     */
    private int tagSequence = 0;
    private HashMap<Integer, TagAliasBean> tagRequests = new HashMap<>();

    private int aliasSequence = 0;
    private HashMap<Integer, TagAliasBean> aliasRequests = new HashMap<>();


    /**
     * The first call also creates retryHandler, whose no-argument Handler constructor binds to the
     * calling thread's Looper, so that thread must have one.
     */
    public static DefaultPush getInstance() {
        if (instance == null) {
            synchronized (DefaultPush.class) {
                if (instance == null) {
                    instance = new DefaultPush();
                }
            }
        }
        return instance;
    }

    @Override
    public void init(Context context, IPushReceiver receiver) {
        this.receiver = receiver;
        JPushInterface.setDebugMode(false);
        // The SDK is given the application context rather than the caller's.
        JPushInterface.init(context.getApplicationContext());
    }

    @Override
    public void initWithDebug(Context context, IPushReceiver receiver, boolean setDebugable) {
        this.receiver = receiver;
        JPushInterface.setDebugMode(setDebugable);
        JPushInterface.init(context.getApplicationContext());
    }

    /**
     * to call the tag add method, userd JpushAPI addTags method
     */
    @Override
    public void addTag(Context context, TagAliasBean tagAliasBean) {
        // Counting happens before the check, so with maxRetryCount 5 the first five calls send
        // requests with sequences 1 to 5, and a sixth call without a reset makes the count 6,
        // clears every pending tag request and sends nothing. A null bean also resets instead of
        // sending.
        tagSequence++;
        tagRetryCount++;
        if (tagAliasBean == null || tagRetryCount > maxRetryCount) {
            tagRetryCount = 0;
            tagSequence = 0;
            tagRequests.clear();
            Log.i(TAG, "ATG Retry 5 ,clean Retry ");
        } else {
            putTagRequest(tagSequence, tagAliasBean);
            saveContext(context);
            // The sequence goes to the SDK so its result can be matched back to the stored request
            // in onTagResult.
            JPushInterface.addTags(context, tagSequence, tagAliasBean.tags);
        }

    }

    /**
     * to call the tag delete method,userd JpushAPI deletetags method
     */
    @Override
    public void removeTag(Context context, TagAliasBean tagAliasBean) {
        // Shares tagSequence and tagRetryCount with addTag, so interleaved tag adds and removes
        // count toward the same limit.
        tagSequence++;
        tagRetryCount++;
        if (tagAliasBean == null || tagRetryCount > maxRetryCount) {
            tagRetryCount = 0;
            tagSequence = 0;
            tagRequests.clear();
            Log.i(TAG, "ATG Retry 5 ,clean Retry ");
        } else {
            putTagRequest(tagSequence, tagAliasBean);
            saveContext(context);
            JPushInterface.deleteTags(context, tagSequence, tagAliasBean.tags);
        }
    }

    /**
     * to call the alias add method,userd JpushAPI setAlias method
     */
    @Override
    public void addAlias(Context context, TagAliasBean tagAliasBean) {
        aliasSequence++;
        aliasRetryCount++;
        if (tagAliasBean == null || aliasRetryCount > maxRetryCount) {
            aliasRetryCount = 0;
            aliasSequence = 0;
            aliasRequests.clear();
            Log.i(TAG, "Alias Retry 5 ,clean Retry ");
        } else {
            putAliasRequest(aliasSequence, tagAliasBean);
            saveContext(context);
            JPushInterface.setAlias(context, aliasSequence, tagAliasBean.alias);
        }
    }

    /**
     * to call the alias delete method,userd JpushAPI deleteAlias method
     */
    @Override
    public void removeAlias(Context context, TagAliasBean tagAliasBean) {
        aliasSequence++;
        aliasRetryCount++;
        if (tagAliasBean == null || aliasRetryCount > maxRetryCount) {
            aliasRetryCount = 0;
            aliasSequence = 0;
            aliasRequests.clear();
            Log.i(TAG, "Alias Retry 5 ,clean Retry ");
        } else {
            putAliasRequest(aliasSequence, tagAliasBean);
            saveContext(context);
            // Only the sequence is sent; the bean is stored so a failed removal can be replayed.
            JPushInterface.deleteAlias(context, aliasSequence);
        }
    }

    @Override
    public void handleIntent(Context context, Intent intent) {
        // Intents are dropped when no receiver has been set through init.
        if (receiver != null) {
            receiver.handleIntent(context, intent);
        }
    }

    //保存Context.applicationContent
    private void saveContext(Context context) {
        if (context != null) {
            if (context != null) {
                this.context = context.getApplicationContext();
            }
        }
    }

    /**
     * 加入tag请求
     */
    private void putTagRequest(int sequence, TagAliasBean request) {
        tagRequests.put(sequence, request);
    }

    /**
     * 加入alias请求
     */
    private void putAliasRequest(int sequence, TagAliasBean request) {
        aliasRequests.put(sequence, request);
    }

    /**
     * Needs a non-null context; reports true only for an active network that is connected.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * 处理alias的返回结果
     */
    public void onAliasResult(Context context,JPushMessage jPushMessage){
        int sequence = jPushMessage.getSequence();
        Log.i(TAG, "action - onAliasOperatorResult, sequence:" + sequence + ",alias:" + jPushMessage.getAlias());
        saveContext(context);
        // An unknown sequence, such as one arriving after a reset cleared the map, resets the
        // alias counters and stops; the map itself is left as it is.
        TagAliasBean tagAliasBean = aliasRequests.get(sequence);
        if (tagAliasBean == null) {
            aliasRetryCount = 0;
            aliasSequence = 0;
            return;
        }
        // Error code 0 is success: all pending alias requests are cleared, so the next call starts
        // again from sequence 1.
        if (jPushMessage.getErrorCode() == 0) {
            Log.i(TAG, "action - modify alias Success,sequence:" + sequence);
            aliasRequests.clear();
            aliasRetryCount = 0;
            aliasSequence = 0;
        } else {
            Log.e(TAG, "Failed to  alias, errorCode:" + jPushMessage.getErrorCode());
            scheduleRetry(jPushMessage.getErrorCode(), tagAliasBean);
        }
    }

    /**
     * 处理tag返回结果
     */
    public void onTagResult(Context context, JPushMessage jPushMessage){
        int sequence = jPushMessage.getSequence();
        Log.i(TAG, "action - onTagOperatorResult, sequence:" + sequence + ",tags:" + jPushMessage.getTags());
        // The context is stored before scheduleRetry, which reads the saved context for its
        // network check.
        saveContext(context);
        TagAliasBean tagAliasBean = tagRequests.get(sequence);
        if (tagAliasBean == null) {
            tagRetryCount = 0;
            tagSequence = 0;
            return;
        }
        if (jPushMessage.getErrorCode() == 0) {
            Log.i(TAG, "action - modify tag Success,sequence:" + sequence);
            tagRequests.clear();
            tagRetryCount = 0;
            tagSequence = 0;

        } else {
            if (jPushMessage.getErrorCode() == 6018) {
                // 错误码 6018 未单独处理，仍按普通失败重试
            }
            scheduleRetry(jPushMessage.getErrorCode(), tagAliasBean);
        }
    }

    /**
     * to retry when the operation failed
     */
    private boolean scheduleRetry(int errorCode, TagAliasBean tagAliasBean) {
        boolean schedule = false;
        // Without a connection nothing is scheduled, and the stored requests and counters stay as
        // they are until the next call or result.
        if (!isNetworkAvailable(context)) {
            Log.w(TAG, "no network");
        } else {
            Log.d(TAG, "need retry code" + errorCode);
            if (tagAliasBean != null) {
                Message message = new Message();
                message.what = 1;
                message.obj = tagAliasBean;
                // The bean travels in a message with what = 1 and is replayed after 3000 ms.
                retryHandler.sendMessageDelayed(message, 1000 * 3);
                schedule = true;
            } else {
                schedule = false;
            }
        }
        return schedule;
    }

    private Handler retryHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Only what = 1 is handled; a message without a TagAliasBean, or one arriving
                    // before any context was saved, is logged and dropped.
                    if (msg.obj == null || !(msg.obj instanceof TagAliasBean)) {
                        Log.w(TAG, "#unexcepted - msg obj was incorrect");
                        return;
                    }
                    Log.i(TAG,"on delay time");
                    TagAliasBean tagAliasBean = (TagAliasBean) msg.obj;
                    if(context==null){
                        Log.e(TAG, "#unexcepted - context was null");
                        return;
                    }
                    // The bean's action picks which public method runs again, and that call raises
                    // the retry count, ending the loop once it exceeds maxRetryCount.
                    if (tagAliasBean.action == TagAliasBean.ActionEnum.添加Tag) {
                        addTag(context, tagAliasBean);
                    } else if (tagAliasBean.action == TagAliasBean.ActionEnum.移除Tag) {
                        removeTag(context, tagAliasBean);
                    } else if (tagAliasBean.action == TagAliasBean.ActionEnum.添加Alias) {
                        addAlias(context, tagAliasBean);
                    } else if (tagAliasBean.action == TagAliasBean.ActionEnum.移除Alias) {
                        removeAlias(context, tagAliasBean);
                    }
                    break;
            }
        }
    };

}

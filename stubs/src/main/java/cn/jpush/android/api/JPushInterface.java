/*
 * Plain stand-in for the push service SDK's entry point. There is no push server here: the
 * device's tags and alias are kept in this app's preferences ("jpush_stand_in"), and each tag or
 * alias call answers later, the way the service does, with a broadcast
 * (ACTION_RECEIVE_MESSAGE) that a JPushMessageReceiver declared in the manifest turns into
 * onTagOperatorResult / onAliasOperatorResult. A call made before init answers error
 * ERROR_NOT_INITED; otherwise the answer is 0 (success).
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_OPERATION = "cn.jpush.android.OPERATION";
    public static final String OPERATION_TAGS = "tags";
    public static final String OPERATION_ALIAS = "alias";
    public static final int ERROR_NOT_INITED = 6001;

    static final String PREFS = "jpush_stand_in";
    private static final String KEY_TAGS = "tags";
    private static final String KEY_ALIAS = "alias";

    private static boolean debugMode;
    private static boolean inited;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        inited = context != null;
    }

    /** Replaces the device's tags. */
    public static void setTags(Context context, int sequence, Set<String> tags) {
        Set<String> stored = tags == null ? new HashSet<String>() : new HashSet<String>(tags);
        answerTags(context, sequence, stored, tags);
    }

    /** Adds the given tags to the device's tags. */
    public static void addTags(Context context, int sequence, Set<String> tags) {
        Set<String> stored = new HashSet<String>(prefs(context).getStringSet(KEY_TAGS, new HashSet<String>()));
        if (tags != null) {
            stored.addAll(tags);
        }
        answerTags(context, sequence, stored, tags);
    }

    /** Removes the given tags from the device's tags. */
    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        Set<String> stored = new HashSet<String>(prefs(context).getStringSet(KEY_TAGS, new HashSet<String>()));
        if (tags != null) {
            stored.removeAll(tags);
        }
        answerTags(context, sequence, stored, tags);
    }

    public static void setAlias(Context context, int sequence, String alias) {
        if (inited) {
            prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        }
        answer(context, OPERATION_ALIAS, new JPushMessage(sequence, inited ? 0 : ERROR_NOT_INITED, alias, null));
    }

    public static void deleteAlias(Context context, int sequence) {
        String alias = prefs(context).getString(KEY_ALIAS, null);
        if (inited) {
            prefs(context).edit().remove(KEY_ALIAS).apply();
        }
        answer(context, OPERATION_ALIAS, new JPushMessage(sequence, inited ? 0 : ERROR_NOT_INITED, alias, null));
    }

    private static void answerTags(Context context, int sequence, Set<String> stored, Set<String> asked) {
        if (inited) {
            prefs(context).edit().putStringSet(KEY_TAGS, stored).apply();
        }
        Set<String> tags = asked == null ? null : new HashSet<String>(asked);
        answer(context, OPERATION_TAGS, new JPushMessage(sequence, inited ? 0 : ERROR_NOT_INITED, null, tags));
    }

    private static void answer(Context context, String operation, JPushMessage message) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_OPERATION, operation);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}

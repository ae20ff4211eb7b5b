/*
 * Keeps one process-wide, bounded list of analytics records for the debug window. Every static
 * method is synchronized on the class, so adds from any thread stay consistent with reads.
 * getRecords returns a copy of the list, but the record objects inside are shared, so a later mark
 * shows through a copy taken earlier.
 */
package com.teldalia.analytics.debug;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 调试窗口用的埋点记录：默认代理收到的每次页面开始、页面结束和事件各记一条，上报后标为已上报。
 * 只保留最近 MAX_COUNT 条。
 */
public class AnalysisRecord {

    public static final int TYPE_PAGE_START = 0;
    public static final int TYPE_PAGE_END = 1;
    public static final int TYPE_EVENT = 2;

    private static final int MAX_COUNT = 500;
    private static final List<AnalysisRecord> sRecords = new ArrayList<>();

    public final int type;
    public final String id;
    public final String name;
    public final Map args;
    public final String pageId;
    public final String pageName;
    public final Map pageArgs;
    public final long time;
    /**
     * The only mutable field; markReported writes it while holding the class lock.
     */
    private boolean reported;

    public AnalysisRecord(int type, String id, String name, Map args, String pageId, String pageName, Map pageArgs) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.args = args;
        this.pageId = pageId;
        this.pageName = pageName;
        this.pageArgs = pageArgs;
        // The timestamp is taken when the record is built, not when it is sent.
        this.time = System.currentTimeMillis();
    }

    public boolean isReported() {
        return reported;
    }

    public static synchronized void add(AnalysisRecord record) {
        sRecords.add(record);
        // Oldest entries go first: when a 501st record arrives, index 0 is dropped and the newest
        // 500 remain.
        if (sRecords.size() > MAX_COUNT) {
            sRecords.remove(0);
        }
    }

    /**
     * 上报：之前的记录全部标为已上报
     */
    public static synchronized void markAllReported() {
        markReported(sRecords);
    }

    /**
     * 上传成功：把上传的这些记录标为已上报
     */
    public static synchronized void markReported(List<AnalysisRecord> records) {
        // Takes any list, such as one taken earlier from getRecords, so records already dropped
        // from the kept list can still be marked.
        for (AnalysisRecord record : records) {
            record.reported = true;
        }
    }

    /**
     * 记录的副本，最早的在前
     */
    public static synchronized List<AnalysisRecord> getRecords() {
        return new ArrayList<>(sRecords);
    }

    public static synchronized void clear() {
        sRecords.clear();
    }
}

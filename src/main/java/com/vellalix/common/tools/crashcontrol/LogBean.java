/*
 * Entry stored as JSON in the log-control preferences: an event name and description, the id of
 * the process that created it, whether reaching the limit should interrupt, and a time. The name
 * and name-desc constructors stamp the current time, while the boolean-name one leaves time at 0.
 */
package com.vellalix.common.tools.crashcontrol;

import android.os.Process;

/**
 * SP中的日志
 */
public class LogBean {

    public int pID = Process.myPid();//进程的PID

    public boolean shouldInterupt = false;//是否应该打断

    public String name;//日志名称

    public String desc;//日志的说明

    public long time;

    public LogBean(boolean shouldInterupt, String name, String desc, long time) {
        this.shouldInterupt = shouldInterupt;
        this.name = name;
        this.desc = desc;
        this.time = time;
    }

    public LogBean(String name) {
        this.name = name;
        this.time = System.currentTimeMillis();
    }

    public LogBean(String name, String desc) {
        this.name = name;
        this.desc = desc;
        this.time = System.currentTimeMillis();
    }

    public LogBean(boolean shouldInterupt, String name) {
        this.shouldInterupt = shouldInterupt;
        this.name = name;
    }

    @Override
    public String toString() {
        return "LogBean{" +
                "pID=" + pID +
                ", shouldInterupt=" + shouldInterupt +
                ", name='" + name + '\'' +
                ", desc='" + desc + '\'' +
                ", time=" + time +
                '}';
    }
}

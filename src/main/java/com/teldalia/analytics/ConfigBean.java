package com.teldalia.analytics;

/**
 * 埋点配置：服务器下发或初始化时给出的开关。
 * Gson fills it from the setting endpoint's JSON, e.g. {"open_trace":true}.
 */
public class ConfigBean {

    /**
     * 是否开启埋点
     */
    private boolean open_trace = true;

    public ConfigBean() {
    }

    public ConfigBean(boolean open_trace) {
        this.open_trace = open_trace;
    }

    public boolean isOpen_trace() {
        return open_trace;
    }

    public void setOpen_trace(boolean open_trace) {
        this.open_trace = open_trace;
    }
}

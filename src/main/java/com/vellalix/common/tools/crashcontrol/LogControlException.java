/*
 * Exception subclass that passes its description and enable flag unchanged to ElkReportException.
 */
package com.vellalix.common.tools.crashcontrol;

import com.vellalix.common.elk.ElkReportException;

/**
 * 日志控制上报用的异常
 */
public class LogControlException extends ElkReportException {

    /**
     * @param desc 错误信息
     * @param enable
     */
    public LogControlException(String desc, boolean enable) {
        super(desc, enable);
    }
}

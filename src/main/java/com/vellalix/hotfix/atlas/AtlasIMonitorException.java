/*
 * An ElkReportException subtype that only passes its name to the superclass constructor.
 */
package com.vellalix.hotfix.atlas;

import com.vellalix.common.elk.ElkReportException;

/**用于调用atlas自己写的monitor时的异常
 */
public class AtlasIMonitorException extends ElkReportException {
    public AtlasIMonitorException(String name) {
        super(name);
    }
}

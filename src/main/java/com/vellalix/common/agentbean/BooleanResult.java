/*
 * Maps success and failure to the int codes 1 and 0.
 */
package com.vellalix.common.agentbean;

/**
 * 成功或失败的返回
 */
public enum BooleanResult {

    SUCCESS(1), FALSE(0);

    public int result;

    BooleanResult(int formatInt) {
        this.result = formatInt;
    }

}

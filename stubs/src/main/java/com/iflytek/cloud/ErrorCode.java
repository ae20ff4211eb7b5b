/*
 * Plain stand-in for the speech service SDK's ErrorCode: the codes the app compares with.
 */
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    /** No speech heard within the front endpoint time. */
    public static final int MSP_ERROR_NO_DATA = 10118;
}

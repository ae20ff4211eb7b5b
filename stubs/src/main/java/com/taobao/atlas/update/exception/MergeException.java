/*
 * Plain stand-in for the Atlas updater's failure to merge a patch into the installed bundles.
 */
package com.taobao.atlas.update.exception;

public class MergeException extends Exception {

    public MergeException(String message) {
        super(message);
    }

    public MergeException(String message, Throwable cause) {
        super(message, cause);
    }
}

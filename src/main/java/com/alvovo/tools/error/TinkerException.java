/*
 * A checked exception that carries a message and, optionally, a cause.
 */
package com.alvovo.tools.error;

/**
 * Tinker热更新错误
 */
public class TinkerException extends Exception {
    public TinkerException(String cause, Throwable e) {
        super(cause, e);
    }

    public TinkerException(String message) {
        super(message);
    }
}

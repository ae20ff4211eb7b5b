/*
 * Abstract base whose only contract is a stop method for subclasses.
 */
package com.vellalix.common.dialog;

/**
 * 首页Dialog
 */

public abstract class BaseHomePageDialog {
    public abstract void stop();

}

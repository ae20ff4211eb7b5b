/*
 * Readiness check for polling: verify is polled repeatedly, and completed receives the final
 * result.
 */
package com.vellalix.hotfix.atlas.verify;

/**
 * 轮询校验器
 */

public interface IAtlasVerifer {

    public boolean verify();

    public void completed(boolean success);
}

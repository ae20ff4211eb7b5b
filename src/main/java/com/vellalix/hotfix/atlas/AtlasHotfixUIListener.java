/*
 * Reports a hotfix outcome: success with a path and rollback and restart flags, or failure.
 */
package com.vellalix.hotfix.atlas;

public interface AtlasHotfixUIListener {

     void onHotfixSuccess(String fullPathAndName, boolean rollback, boolean restart);

    void onHotfixFailed();
}

/*
 * Callbacks for a remote bundle load: final success or failure, plus percentage progress text.
 */
package com.vellalix.hotfix.atlas;

public interface RemoteInstallListener {

    public void onSuccess();

    public void onFail();

    public void onProgress(String progress);

}

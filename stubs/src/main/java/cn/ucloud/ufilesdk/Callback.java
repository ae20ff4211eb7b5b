/*
 * Plain stand-in for the file store client SDK (served by no registry here): what an upload
 * reports, on the main thread. onProcess gets the bytes sent so far; onSuccess the server's
 * answer; onFail a JSON object with "message" (and the HTTP status as "code" when there is one).
 */
package cn.ucloud.ufilesdk;

import org.json.JSONObject;

public interface Callback {
    void onSuccess(JSONObject result);

    void onProcess(long len);

    void onFail(JSONObject result);
}

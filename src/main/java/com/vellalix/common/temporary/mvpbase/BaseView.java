/*
 * View contract: report an error by type code, and show a toast text.
 */
package com.vellalix.common.temporary.mvpbase;

public interface BaseView {
    void onError(int type);
    void onShowToast(String msg);
}

/*
 * Plain stand-in for the speech service SDK's InitListener: told the engine's init code.
 */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}

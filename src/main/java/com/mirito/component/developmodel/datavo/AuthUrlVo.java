package com.mirito.component.developmodel.datavo;

/**
 * An auth-centre address to switch to: the environment (release version type) it belongs to, the
 * address, and the app version to report with it.
 */
public class AuthUrlVo {
    public int mode;
    public String authUrl;
    public int version;

    public AuthUrlVo(int mode, String authUrl, int version) {
        this.mode = mode;
        this.authUrl = authUrl;
        this.version = version;
    }
}

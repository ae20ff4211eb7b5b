/* Plain stand-in for the share SDK's platform list: the platform the app shares to. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}

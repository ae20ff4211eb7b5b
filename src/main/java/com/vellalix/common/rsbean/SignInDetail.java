/*
 * Holds the community sign-in state: whether the user has signed in, the title to show and the
 * link to open. All three are set through the one constructor.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;

/**
 * 社区 -- 签到信息
 *
 */
public class SignInDetail implements Serializable {
    /** 是否签到 */
    public boolean alreadySignIn;
    /** 标题 */
    public String signInTitle;
    /** 跳转链接 */
    public String signInUrl;

    public SignInDetail(boolean alreadySignIn, String signInTitle, String signInUrl) {
        this.alreadySignIn = alreadySignIn;
        this.signInTitle = signInTitle;
        this.signInUrl = signInUrl;
    }
}

package com.quabevik.libmarsview.event;

import org.greenrobot.eventbus.EventBus;

/**
 * The signed-in user, posted sticky so that pages opened later reload with it too.
 */
public class LoginEvent {

    private String userId;
    private String userName;
    private String sign;
    private String token;

    public void post() {
        EventBus.getDefault().postSticky(this);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

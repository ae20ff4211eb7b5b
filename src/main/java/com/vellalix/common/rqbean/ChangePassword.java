/*
 * Serializable request holding the old and the new password, both set once through the only
 * constructor.
 */
package com.vellalix.common.rqbean;

import java.io.Serializable;

public class ChangePassword implements Serializable {
    /**
     * 旧密码
     */
    public String oldPassword;

    /**
     * 密码
     */
    public String password;

    public ChangePassword(String oldPassword, String password) {
        this.oldPassword = oldPassword;
        this.password = password;
    }
}

/*
 * Response wrapping one UserAuthenRO, which must be passed to the sole constructor; toString
 * prints it and then the base class's text.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBase;

/**
 * 获取实名认证信息
 */
public class RSGetUserAuthenDetail extends RSBase {

    public UserAuthenRO data;

    public RSGetUserAuthenDetail(UserAuthenRO data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RSGetUserAuthenDetail{" +
                "data=" + data +
                "} " + super.toString();
    }
}

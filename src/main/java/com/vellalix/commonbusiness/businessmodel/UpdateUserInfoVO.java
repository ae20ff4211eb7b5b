/*
 * Wraps an UpdateUserInfo in a single public data field, so the profile sits one level down, under
 * data.
 */
package com.vellalix.commonbusiness.businessmodel;

import java.io.Serializable;

public class UpdateUserInfoVO implements Serializable{
    public UpdateUserInfo data;

    @Override
    public String toString() {
        return "UpdateUserInfoVO{" +
                "data=" + data +
                '}';
    }
}

/*
 * Serializable wrapper that sends an RQAddUserAuthen under the field name data.
 */
package com.vellalix.common.rqbean;

import java.io.Serializable;

public class RQAddUserAuthenVO implements Serializable {
    public RQAddUserAuthen data;

    @Override
    public String toString() {
        return "RQAddUserAuthenVO{" +
                "data=" + data +
                '}';
    }
}

/*
 * Response wrapper whose constructor always builds its AddUserAuthenRO payload and passes the
 * hasData flag straight to that payload's constructor.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBase;

public class RSAddUserAuthen extends RSBase {

    public AddUserAuthenRO data;

    public RSAddUserAuthen(boolean hasData) {
        data = new AddUserAuthenRO(hasData);
    }

    @Override
    public String toString() {
        return "RSAddUserAuthen{" +
                "data=" + data +
                "} " + super.toString();
    }
}

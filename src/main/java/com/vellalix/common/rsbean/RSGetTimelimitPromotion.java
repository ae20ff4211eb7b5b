/*
 * Response wrapping one TimelimitPromotionRO in data; toString prints it and then the base class's
 * own text.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBase;

public class RSGetTimelimitPromotion extends RSBase {

    public TimelimitPromotionRO data;

    @Override
    public String toString() {
        return "RSGetTimelimitPromotion{" +
                "data=" + data +
                "} " + super.toString();
    }
}

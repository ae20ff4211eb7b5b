/*
 * Serializable holder for a recharge account's bank card id, three amounts and payment number, set
 * through public fields. toString renders every field on one line.
 */
package com.vellalix.person.activity.request;

import java.io.Serializable;

public class RSRechargeAccount implements Serializable {


    public String bankCardId;
    public double expense;
    public double orderAmount;
    public double payAmount;
    public String paymentNo;

    @Override
    public String toString() {
        return "RSRechargeAccount{" +
                "bankCardId='" + bankCardId + '\'' +
                ", expense=" + expense +
                ", orderAmount=" + orderAmount +
                ", payAmount=" + payAmount +
                ", paymentNo='" + paymentNo + '\'' +
                '}';
    }
}

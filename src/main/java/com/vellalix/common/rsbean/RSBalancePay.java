/*
 * Payment result bean carrying a paymentId and a string-to-string map of signing parameters. It
 * extends RSBaseData typed with itself, and its toString leaves out the base state.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBaseData;

import java.util.Map;

public class RSBalancePay extends RSBaseData<RSBalancePay> {

    public String paymentId;
    public Map<String, String> signParam;

    @Override
    public String toString() {
        return "RSBalancePay{" +
                "paymentId='" + paymentId + '\'' +
                ", signParam=" + signParam +
                '}';
    }
}

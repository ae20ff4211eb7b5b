/*
 * Response carrying a list of RechargeRuleVO entries; toString prints only that list, not the base
 * class's text.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBase;

import java.util.List;

public class RSListRechargeRule extends RSBase {

    public List<RechargeRuleVO> data;

    @Override
    public String toString() {
        return "RSListRechargeRule{" +
                "data=" + data +
                '}';
    }
}

/*
 * Plain stand-in for the pay SDK's payment request: product kind, amount, agreement and
 * repayment plan.
 */
package com.zenbevio.secure.model;

import java.io.Serializable;

public class PayRequest implements Serializable {
    public String pay_product;
    public String money_order;
    public String agree_no;
    public String repayment_plan;
    public String repayment_no;
}

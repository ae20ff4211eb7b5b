/*
 * Plain stand-in for the pay SDK's basic info of a payment: the merchant, how the payer verifies
 * (mod_passwd, need_signcode), the bound cards and the service phone.
 */
package com.zenbevio.secure.model;

import java.io.Serializable;
import java.util.List;

public class BasicInfo implements Serializable {
    public String name_trader;
    public String mod_passwd;
    public String need_signcode;
    public List<BankCard> bindcards;
    public BankCard firstcard_bind;
    public String service_phone;
}

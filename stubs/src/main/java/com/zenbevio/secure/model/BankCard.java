/*
 * Plain stand-in for the pay SDK's bound bank card: its number and the mobile bound to it.
 */
package com.zenbevio.secure.model;

import java.io.Serializable;

public class BankCard implements Serializable {
    public String cardno;
    public String bind_mob;
}

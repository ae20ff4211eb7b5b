/*
 * Serializable holder for one pay type, with a checked flag and a currentSurAmount, all read and
 * written through plain getters and setters.
 */
package com.vellalix.common.dialog.model;

import java.io.Serializable;

public class YJPayTypeVo implements Serializable {

    private int payType;

    private boolean checked;

    private double currentSurAmount;

    /**
     * Only payType is set here, so checked starts false and currentSurAmount starts at 0.0 until
     * their setters are called. toString reports all three values.
     */
    public YJPayTypeVo(int payType) {
        this.payType = payType;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public double getCurrentSurAmount() {
        return currentSurAmount;
    }

    public void setCurrentSurAmount(double currentSurAmount) {
        this.currentSurAmount = currentSurAmount;
    }

    @Override
    public String toString() {
        return "YJPayTypeVo{" +
                "payType=" + payType +
                ", checked=" + checked +
                ", currentSurAmount=" + currentSurAmount +
                '}';
    }
}

/*
 * Carries one home-page template slot: its sequence number, template type, a display flag and the
 * HomeProductDisplayVO it shows, and toString lists all four.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;

public class HomeTemplateVO implements Serializable {
    public int sequenceNo;
    public int templateType;
    public boolean display;

    public HomeProductDisplayVO productDisplay;

    @Override
    public String toString() {
        return "HomeTemplateVO{" +
                "sequenceNo=" + sequenceNo +
                ", templateType=" + templateType +
                ", display=" + display +
                ", productDisplay=" + productDisplay +
                '}';
    }
}

/*
 * Holds one score-history entry: an id, an int event type, an int amount, a description, and a
 * creation time kept as unparsed text.
 */
package com.vellalix.common.rsbean;

public class WineScoreDetailVO{

    public String detailId;

    public int eventType;

    public int amount;

    public String desc;

    public String createTime;

    @Override
    public String toString() {
        return "WineScoreDetailVO{" +
                "detailId='" + detailId + '\'' +
                ", eventType=" + eventType +
                ", amount=" + amount +
                ", desc='" + desc + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}

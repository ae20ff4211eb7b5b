package com.vellalix.common.rqbean;

import java.io.Serializable;
import java.util.Arrays;

/**
 * An award line. For equals and hashCode, identity is the itemId alone, not the name, count or
 * handleType.
 */
public class Award implements Serializable, Cloneable {

    /**
     * Public construction fixes only handleType; the other fields are assigned directly
     * afterwards.
     */
    public Award(int handleType) {
        this.handleType = handleType;
    }

    /**
     * 奖品名称
     */
    public String awardName;

    /**
     * 奖品数量
     */
    public int awardNum;

    /**
     * 1：换货，2：返厂
     */
    public int handleType;

    /**
     * 退货退货明细id如果下单，传0
     */
    public String itemId;

    /**
     * Used only by Builder.build. A handleType never passed to the builder ends up 0 here.
     */
    private Award(Builder builder) {
        awardName = builder.awardName;
        awardNum = builder.awardNum;
        handleType = builder.handleType;
        itemId = builder.itemId;
    }

    /**
     * {@code Award} builder static inner class.
     */
    public static final class Builder {
        private String awardName;
        private int awardNum;
        private int handleType;
        private String itemId;

        public Builder() {
        }

        /**
         * Sets the {@code awardName} and returns a reference to this Builder so that the methods can
         * be chained together.
         *
         * @param val the {@code awardName} to set
         * @return a reference to this Builder
         */
        public Builder awardName(String val) {
            awardName = val;
            return this;
        }

        /**
         * Sets the {@code awardNum} and returns a reference to this Builder so that the methods can be
         * chained together.
         *
         * @param val the {@code awardNum} to set
         * @return a reference to this Builder
         */
        public Builder awardNum(int val) {
            awardNum = val;
            return this;
        }

        /**
         * Sets the {@code handleType} and returns a reference to this Builder so that the methods can
         * be chained together.
         *
         * @param val the {@code handleType} to set
         * @return a reference to this Builder
         */
        public Builder handleType(int val) {
            handleType = val;
            return this;
        }

        /**
         * Sets the {@code itemId} and returns a reference to this Builder so that the methods can be
         * chained together.
         *
         * @param val the {@code itemId} to set
         * @return a reference to this Builder
         */
        public Builder itemId(String val) {
            itemId = val;
            return this;
        }

        /**
         * Returns a {@code Award} built from the parameters previously set.
         *
         * @return a {@code Award} built with parameters of this {@code Award.Builder}
         */
        public Award build() {
            return new Award(this);
        }
    }

    /**
     * Shallow copy from Object.clone: the copy shares the same String references as this award.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Award award = (Award) obj;
        // With a null itemId an award equals only itself, so such awards never merge in sets or
        // maps.
        return itemId != null && itemId.equals(award.itemId);
    }

    @Override
    public int hashCode() {
        // Consistent with equals. A null itemId hashes to 31 (31 * 1 + 0).
        return Arrays.hashCode(new Object[]{itemId});
    }

    @Override
    public String toString() {
        return "Award{" +
                "awardName='" + awardName + '\'' +
                ", awardNum=" + awardNum +
                ", handleType='" + handleType + '\'' +
                ", itemId='" + itemId + '\'' +
                '}';
    }
}

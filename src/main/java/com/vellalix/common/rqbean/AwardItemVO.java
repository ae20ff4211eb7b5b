package com.vellalix.common.rqbean;

import java.io.Serializable;

/**
 * The only constructor is private, so code outside this class creates instances through Builder.
 */
public class AwardItemVO implements Serializable {

    /**
     * 购买数量
     */
    public int awardNum;

    public boolean convertBouns;

    /**
     * 1：换货，2：返厂，3：调货
     */
    public int handleType;

    /**
     * 商家库存id
     */
    public String itemId;

    /**
     * 商品id
     */
    public Long productWardId;

    /**
     * Copies builder state. Unset fields keep defaults: awardNum and handleType 0, convertBouns
     * false, itemId and productWardId null.
     */
    private AwardItemVO(Builder builder) {
        awardNum = builder.awardNum;
        convertBouns = builder.convertBouns;
        handleType = builder.handleType;
        itemId = builder.itemId;
        productWardId = builder.productWardId;
    }

    /**
     * {@code AwardItemVO} builder static inner class.
     */
    public static final class Builder {
        private int awardNum;
        private boolean convertBouns;
        private int handleType;
        private String itemId;
        private Long productWardId;

        public Builder() {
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
         * Sets the {@code convertBouns} and returns a reference to this Builder so that the methods
         * can be chained together.
         *
         * @param val the {@code convertBouns} to set
         * @return a reference to this Builder
         */
        public Builder convertBouns(boolean val) {
            convertBouns = val;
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
         * Sets the {@code productWardId} and returns a reference to this Builder so that the methods
         * can be chained together.
         *
         * @param val the {@code productWardId} to set
         * @return a reference to this Builder
         */
        public Builder productWardId(Long val) {
            // productWardId is a Long, so passing null leaves it null, unlike the primitive
            // fields.
            productWardId = val;
            return this;
        }

        /**
         * Returns a {@code AwardItemVO} built from the parameters previously set.
         *
         * @return a {@code AwardItemVO} built with parameters of this {@code AwardItemVO.Builder}
         */
        public AwardItemVO build() {
            // Each call creates a new object, so one builder can produce several items from the
            // values set so far.
            return new AwardItemVO(this);
        }
    }

    @Override
    public String toString() {
        return "AwardItemVO{" +
                "awardNum=" + awardNum +
                ", convertBouns=" + convertBouns +
                ", handleType=" + handleType +
                ", itemId='" + itemId + '\'' +
                ", productWardId=" + productWardId +
                '}';
    }
}

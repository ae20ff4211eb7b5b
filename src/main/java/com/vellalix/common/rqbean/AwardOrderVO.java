package com.vellalix.common.rqbean;

import java.io.Serializable;
import java.util.List;

/**
 * Can be built through Builder, or created empty with the public constructor and filled field by
 * field.
 */
public class AwardOrderVO implements Serializable {

    public String addressId;

    public List<AwardItemVO> items;

    public String orderId;

    public String remark;

    /**
     * items is kept by reference, so later changes to the caller's list show up in this object.
     */
    private AwardOrderVO(Builder builder) {
        addressId = builder.addressId;
        items = builder.items;
        orderId = builder.orderId;
        remark = builder.remark;
    }

    public AwardOrderVO() {
    }

    @Override
    public String toString() {
        return "AwardOrderVO{" +
                "addressId='" + addressId + '\'' +
                ", items=" + items +
                ", orderId='" + orderId + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }

    /**
     * {@code AwardOrderVO} builder static inner class.
     */
    public static final class Builder {
        private String addressId;
        private List<AwardItemVO> items;
        private String orderId;
        private String remark;

        public Builder() {
        }

        /**
         * Sets the {@code addressId} and returns a reference to this Builder so that the methods can be
         * chained together.
         *
         * @param val the {@code addressId} to set
         * @return a reference to this Builder
         */
        public Builder addressId(String val) {
            addressId = val;
            return this;
        }

        /**
         * Sets the {@code items} and returns a reference to this Builder so that the methods can be
         * chained together.
         *
         * @param val the {@code items} to set
         * @return a reference to this Builder
         */
        public Builder items(List<AwardItemVO> val) {
            // Stores the list itself without copying it.
            items = val;
            return this;
        }

        /**
         * Sets the {@code orderId} and returns a reference to this Builder so that the methods can be
         * chained together.
         *
         * @param val the {@code orderId} to set
         * @return a reference to this Builder
         */
        public Builder orderId(String val) {
            orderId = val;
            return this;
        }

        /**
         * Sets the {@code remark} and returns a reference to this Builder so that the methods can be
         * chained together.
         *
         * @param val the {@code remark} to set
         * @return a reference to this Builder
         */
        public Builder remark(String val) {
            remark = val;
            return this;
        }

        /**
         * Returns a {@code AwardOrderVO} built from the parameters previously set.
         *
         * @return a {@code AwardOrderVO} built with parameters of this {@code AwardOrderVO.Builder}
         */
        public AwardOrderVO build() {
            // Each build returns a new AwardOrderVO. All of them point to the same items list
            // unless items is set again in between.
            return new AwardOrderVO(this);
        }
    }
}

/*
 * Serializable value object holding a coupon template id, three price amounts and a description.
 * It is built either through its nested Builder or through the public five-argument constructor,
 * and both paths fill the same fields. The class offers getters only, so its fields cannot be
 * changed through it after construction. The description is written and read under the name str
 * (Builder.str, getStr), and toString also prints it under that label.
 */
package com.vellalix.productnew.model;

import java.io.Serializable;

public class AddCouponProductParams implements Serializable {

    private String templateId;
    private double fullPrice;
    private double reducePrice;
    private double shortPrice;
    private String description;

    /**
     * Copies the builder's current values; unset strings stay null and unset prices stay 0.0.
     */
    private AddCouponProductParams(Builder builder) {
        templateId = builder.templateId;
        fullPrice = builder.fullPrice;
        reducePrice = builder.reducePrice;
        shortPrice = builder.shortPrice;
        description = builder.description;
    }

    public String getTemplateId() {
        return templateId;
    }

    public double getFullPrice() {
        return fullPrice;
    }

    public double getReducePrice() {
        return reducePrice;
    }

    public double getShortPrice() {
        return shortPrice;
    }

    public String getStr() {
        return description;
    }

    /**
     * Setters return the builder for chaining; each build call creates a new instance from the
     * values set so far.
     */
    public static final class Builder {
        private String templateId;
        private double fullPrice;
        private double reducePrice;
        private double shortPrice;
        private String description;

        public Builder templateId(String templateId) {
            this.templateId = templateId;
            return this;
        }

        public Builder fullPrice(double fullPrice) {
            this.fullPrice = fullPrice;
            return this;
        }

        public Builder reducePrice(double reducePrice) {
            this.reducePrice = reducePrice;
            return this;
        }

        public Builder shortPrice(double shortPrice) {
            this.shortPrice = shortPrice;
            return this;
        }

        public AddCouponProductParams build() {
            return new AddCouponProductParams(this);
        }

        /**
         * Sets the description field despite its name; getStr returns it.
         */
        public Builder str(String description) {
            this.description = description;
            return this;
        }
    }

    /**
     * Gives the same result as a Builder with all five values set; str becomes the description.
     */
    public AddCouponProductParams(String templateId, double fullPrice, double reducePrice, double shortPrice, String str) {
        this.templateId = templateId;
        this.fullPrice = fullPrice;
        this.reducePrice = reducePrice;
        this.shortPrice = shortPrice;
        this.description = str;
    }

    @Override
    public String toString() {
        return "AddCouponProductParams{" +
                "templateId='" + templateId + '\'' +
                ", fullPrice=" + fullPrice +
                ", reducePrice=" + reducePrice +
                ", shortPrice=" + shortPrice +
                ", str='" + description + '\'' +
                '}';
    }
}

/*
 * Holder pairing a reduce group id with a PurchaseColumnListVO, built through its nested Builder,
 * whose setters take a val argument and chain. Both fields are public and can be reassigned after
 * build.
 */
package com.vellalix.productnew.model;

import com.vellalix.common.rsbean.PurchaseColumnListVO;

public class FullReduceDatas {
    public String reduceGroupId;
    public PurchaseColumnListVO item;


    private FullReduceDatas(final Builder builder) {
        reduceGroupId = builder.reduceGroupId;
        item = builder.item;
    }

    /**
     * Values never set stay null in the built object.
     */
    public static final class Builder {
        private String reduceGroupId;
        private PurchaseColumnListVO item;

        public Builder() {
        }

        public Builder reduceGroupId(String val) {
            reduceGroupId = val;
            return this;
        }

        public Builder item(PurchaseColumnListVO val) {
            item = val;
            return this;
        }

        public FullReduceDatas build() {
            return new FullReduceDatas(this);
        }
    }
}

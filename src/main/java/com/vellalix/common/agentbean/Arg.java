/*
 * Collects business parameters for analytics calls in a string-valued map. Callers fill an
 * Arg.Builder with put or args, then call build. The built Arg keeps the builder's map itself, not
 * a copy.
 */
package com.vellalix.common.agentbean;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 业务参数封装
 */

public class Arg {
    private Map<String, Object> args;

    /**
     * Takes the builder's map reference directly, so later puts on the same builder also show up
     * in this Arg.
     */
    private Arg(Builder argBuilder) {
        this.args = argBuilder.args;
    }

    public Map<String, Object> getArgs() {
        return args;
    }


    public static final class Builder {
        private Map<String, Object> args;

        public Builder() {
            this.args = new HashMap<>();
        }

        /**
         * Drops empty-string values, empty keys and null values, and stores every other value as
         * String.valueOf(value); for example, put("count", 3) stores "3".
         */
        public Builder put(String key, Object value) {
            if (value instanceof String && TextUtils.isEmpty((String)value)){
                return this;
            }
            if (!TextUtils.isEmpty(key) && value != null) {
                this.args.put(key, String.valueOf(value));
            }
            return this;
        }
        /**
         * Replaces the whole map with the caller's map, so entries put before this call are lost
         * and later puts write into the caller's map.
         */
        public Builder args(Map<String, Object> args) {
            this.args = args;
            return this;
        }

        public Arg build() {
            return new Arg(this);
        }
    }
}

/*
 * Pairs a string key with a reflected Type. ZenderixRouter.Client.build copies each pair into its
 * argument-type map under that key, and keeps the first Type seen for each key.
 */
package com.zenderix.router;

import java.lang.reflect.Type;

public class ExtendType {

    private String typeTokenKey;

    private Type type;

    /**
     * Leaves type null, so build would map this key to null.
     */
    public ExtendType(String typeTokenKey){
        this.typeTokenKey = typeTokenKey;
    }

    public ExtendType(String key, Type type){
        this.typeTokenKey = key;
        this.type = type;
    }

    public String getTypeTokenKey() {
        return typeTokenKey;
    }

    public void setTypeTokenKey(String typeTokenKey) {
        this.typeTokenKey = typeTokenKey;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }
}

package com.zenderix.router.proxy;

/**
 * A service method's parameter: its RouterParam name, declared type and, once a call is made, the
 * value passed for it.
 */
public class ProxyParam {

    private String name;

    private Class<?> type;

    private Object value;

    public ProxyParam(String name, Class<?> type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Class<?> getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}

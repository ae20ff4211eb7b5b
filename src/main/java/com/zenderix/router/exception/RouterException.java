package com.zenderix.router.exception;

/**
 * 路由调用异常: the route does not fit the service method it names.
 */
public class RouterException extends Exception {

    private String className;

    private String methodName;

    public RouterException(String message, String className, String methodName) {
        super(message);
        this.className = className;
        this.methodName = methodName;
    }

    public String getClassName() {
        return className;
    }

    public String getMethodName() {
        return methodName;
    }
}

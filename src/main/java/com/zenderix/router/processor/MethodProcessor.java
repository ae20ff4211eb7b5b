/*
 * Runs a routed method as an ordinary reflective call. With a RouterImp annotation, a new instance
 * of the implementation class is created and its public method with the same name and parameter
 * types is invoked. Without one, the call goes to the proxy object held by the ProxyEntity.
 */
package com.zenderix.router.processor;

import android.util.Log;

import com.zenderix.router.annotations.RouterImp;
import com.zenderix.router.proxy.ProxyEntity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MethodProcessor extends RuleProcessor {

    public MethodProcessor(ProxyEntity proxy, Method method, Object[] args) {
        super(proxy, method, args);
    }

    @Override
    public Object invoke() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        RouterImp routerImp = method.getAnnotation(RouterImp.class);
        Object pattenInstance = proxy.getProxyObject();
        if (routerImp != null) {
            Class<?> imp = routerImp.impClass();
            // impClass needs an accessible no-argument constructor; a new instance is made on
            // every call, so no state carries over between calls.
            pattenInstance = imp.newInstance();
            Log.d("ServiceProxyManager", "MethodProcessor pattenProcessor methodname : " + method.getName());
            for (Class clazz : method.getParameterTypes()) {
                if (clazz != null) {
                    Log.d("ServiceProxyManager", "MethodProcessor getParameterTypes clazz : " + clazz.getName());
                }
            }
            for (Method method1 : imp.getMethods()) {
                if (method1 != null) {
                    Log.d("ServiceProxyManager", "MethodProcessor getParameterTypes method : " + method1.getName());
                }
            }
            // getMethod finds public methods only and throws NoSuchMethodException when no method
            // on the implementation has the same name and parameter types.
            method = imp.getMethod(method.getName(), method.getParameterTypes());
        }
        return method.invoke(pattenInstance, args);
    }

}

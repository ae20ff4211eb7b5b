/*
 * Dynamic proxy handler that hands each call on a routed interface to a RuleProcessor chosen for
 * the called method. It returns that processor's result, or null when no processor applies.
 */
package com.zenderix.router.proxy;

import android.util.Log;

import com.zenderix.router.processor.RuleProcessor;

import java.lang.reflect.Method;

public class InvocationHandler implements java.lang.reflect.InvocationHandler {

    Class<?> orgService;

    public InvocationHandler(Class<?> orgService) {
        this.orgService = orgService;
    }

    @Override
    public Object invoke(Object pattenInstance, Method method, Object[] args) throws Throwable {

        Log.d("ServiceProxyManager", "InvocationHandler invoke");
        // A new ProxyEntity and processor are built for each call, pairing the interface class
        // given at construction with the proxy instance being called.
        RuleProcessor pattenProcessor = RuleProcessor.getInstance(new ProxyEntity(orgService, pattenInstance), method, args);
        Log.d("ServiceProxyManager", "InvocationHandler pattenProcessor orgService :" + orgService.getName());
        Log.d("ServiceProxyManager", "InvocationHandler pattenProcessor orgService  param :" + method.getParameterTypes());
        if (pattenProcessor == null) {
            Log.d("ServiceProxyManager", "invoke pattenProcessor " + (method == null ? "" : method.getName()) + " is null");
            return null;
        } else {
            Log.d("ServiceProxyManager", "pattenProcessor.invoke() method : " + method.getName());
            return pattenProcessor.invoke();
        }
    }
}

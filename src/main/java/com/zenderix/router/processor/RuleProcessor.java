/*
 * Base for the strategies that carry out a call made through the router proxy. getInstance reads
 * the method's RouterType annotation and looks up the processor class registered for that RuleType
 * in sProcessorMap. It builds that class through its (ProxyEntity, Method, Object[]) constructor,
 * and the caller then runs invoke, which reads the protected fields set there.
 */
package com.zenderix.router.processor;

import android.util.Log;

import com.zenderix.router.annotations.RouterType;
import com.zenderix.router.proxy.ProxyEntity;
import com.zenderix.router.rule.RuleType;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public abstract class RuleProcessor {

    /**
     * Registry from rule type to processor class, filled once in the static block. Each registered
     * class needs a public constructor with exactly the three parameter types looked up in
     * getInstance. For example RuleType.ACTIVITY yields a new ActivityProcessor for the called
     * method.
     */
    public static HashMap<RuleType, Class<? extends RuleProcessor>> sProcessorMap = new HashMap<>();

    static {
        sProcessorMap.put(RuleType.METHOD, MethodProcessor.class);
        sProcessorMap.put(RuleType.ACTIVITY, ActivityProcessor.class);
        sProcessorMap.put(RuleType.MESSAGE, MessageProcessor.class);
    }

    protected ProxyEntity proxy;
    protected Method method;
    protected Object[] args;

    public RuleProcessor() {

    }

    public RuleProcessor(ProxyEntity proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }
    public abstract Object invoke() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;

    /**
     * Returns null when the method has no RouterType annotation, and also when lookup or
     * construction fails, because every exception is caught and only printed. InvocationHandler
     * treats that null as no route and returns null to the caller.
     */
    public static <T extends RuleProcessor> T getInstance(ProxyEntity proxy, Method method, Object[] args) {
        try {
            if (method != null) {
                Log.d("ServiceProxyManager", "method : " + method.getName());
            }
            RouterType routerType = method.getAnnotation(RouterType.class);
            if (routerType == null) {
                Log.d("ServiceProxyManager", "routerUri : null");
                return null;
            }
            RuleType patten = routerType.value();
            if (patten == null) {
                Log.d("ServiceProxyManager", "patten : null");
            }
            Class<? extends RuleProcessor> processorClazz = sProcessorMap.get(patten);
            if (processorClazz == null) {
                Log.d("ServiceProxyManager", "processorInstance : null");
            }
            Constructor<? extends RuleProcessor> constructor = processorClazz.getConstructor(new Class[]{ProxyEntity.class, Method.class, Object[].class});
            return (T) constructor.newInstance(proxy, method, args);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}

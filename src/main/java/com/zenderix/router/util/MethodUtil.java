/*
 * Reflection helpers for the router: find a method by name, then read its parameter types, the
 * names set by RouterParam annotations, or ProxyParam name-and-type pairs. Lookup through an
 * object searches its class's own declared methods; lookup through a Class searches public
 * methods, inherited ones included. getParamTypes and getParamNames turn an empty name or a
 * missing method into RouterException, and concatAll merges arrays.
 */
package com.zenderix.router.util;

import android.text.TextUtils;

import com.zenderix.router.annotations.RouterParam;
import com.zenderix.router.exception.RouterException;
import com.zenderix.router.proxy.ProxyParam;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 *  method的一些常规操作
 */
public class MethodUtil {

    /**
     * 根据methodName找到对应Method
     *
     * @param methodName 方法名
     */
    public static Method getMethod(String methodName, Object obj) {
        if (TextUtils.isEmpty(methodName) || obj == null) {
            return null;
        }
        // 根据方法名查找对应的方法
        Method[] methods = obj.getClass().getDeclaredMethods();
        if (methods == null || methods.length == 0) {
            return null;
        }

        // Matching is by name only, so among overloads the first one getDeclaredMethods returns
        // wins, in unspecified order; inherited methods are not searched.
        for (Method method : methods) {
            if (method != null && methodName.equals(method.getName())) {
                return method;
            }
        }

        return null;
    }

    /**
     * 根据methodName找到对应Method
     *
     * @param methodName 方法名
     */
    public static Method getMethod(String methodName, Class<?> c) {
        if (TextUtils.isEmpty(methodName) || c == null) {
            return null;
        }
        // 根据方法名查找对应的方法
        Method[] methods = c.getMethods();
        if (methods == null || methods.length == 0) {
            return null;
        }

        // getMethods covers public methods of c and its supertypes but not private ones; again the
        // first name match is returned.
        for (Method method : methods) {
            if (method != null && methodName.equals(method.getName())) {
                return method;
            }
        }

        return null;
    }

    /**
     * 根据反射获取方法中参数类型
     * （1）方法名称为 null 抛 RouterException
     * （2）自身类中没有方法名为 methodName 的方法 抛 RouterException
     */
    public static Class<?>[] getParamTypes(String methodName, Object obj) throws RouterException {
        Method method = getMethod(methodName, obj);
        // An empty name already made getMethod return null, so this branch is checked first to
        // report the empty name rather than a missing method.
        if (TextUtils.isEmpty(methodName) ) {
            throw new RouterException("路由调用了" + obj.getClass().getName() +
                    "中一个方法名为null的方法", obj.getClass().getName(), methodName);
        } else if (method == null) {
            throw new RouterException("在"+obj.getClass().getName()+"中未找到" + methodName +"方法",
                    obj.getClass().getName(),  methodName);
        } else {
            return method.getParameterTypes();
        }
    }

    /**
     * 根据Annotation(RouterParam)获取方法中参数名
     * （1）方法名称为 null 抛 RouterException
     * （2）自身类中没有方法名为 methodName 的方法 抛 RouterException
     */
    public static String[] getParamNames(String methodName, Class<?> c) throws RouterException {

        if (TextUtils.isEmpty(methodName) ) {
            throw new RouterException("路由调用了" + c.getName() + "中一个方法名为null的方法",
                    c.getName(), methodName);
        }

        Method method = getMethod(methodName, c);

        if (method == null) {
            throw new RouterException("在"+ c.getName() +"中未找到" + methodName +"方法",
                    c.getName(), methodName);
        }

        Annotation[][] annotations = method.getParameterAnnotations();
        // One slot per parameter in declaration order; a parameter without RouterParam stays null,
        // e.g. (@RouterParam("id") int id, Context ctx) gives ["id", null].
        String[] paramNames = new String[annotations.length];

        // 取出方法中每个参数的参数名
        int index = 0;
        for (Annotation[] annotationArr : annotations) {
            for (Annotation annotation : annotationArr) {
                if (annotation instanceof RouterParam) {
                    RouterParam routerParam = (RouterParam)annotation;
                    paramNames[index] = routerParam.value();
                }
            }
            // The index advances once per parameter so names stay aligned with positions.
            index++;
        }

        return paramNames;
    }

    public static ProxyParam[] getProxyParams(String methodName, Class<?> c) {

        Method method = getMethod(methodName, c);
        // Types and annotations are both indexed by parameter position, so clazz[index] is the
        // annotated parameter's type; unannotated slots stay null.
        Class[] clazz = method.getParameterTypes();
        Annotation annotation[][] = method.getParameterAnnotations();
        ProxyParam[] proxyParam = new ProxyParam[annotation.length];
        int index = 0;

        for (Annotation[] annotationArr : annotation) {
            for (Annotation annotation1 : annotationArr) {
                if (annotation1 instanceof RouterParam) {
                    RouterParam methodParam = (RouterParam) annotation1;
                    proxyParam[index] = new ProxyParam(methodParam.value(), clazz[index]);
                }
            }
            index ++;
        }

        return proxyParam;
    }

    // 可变长数组合并
    public static <T> T[] concatAll(T[] first, T[]... rest) {
        int totalLength = first.length;
        for (T[] array : rest) {
            totalLength += array.length;
        }
        // copyOf sizes the result and keeps first's runtime element type; each rest array is
        // copied after the previous one, e.g. lengths 2, 1 and 2 give offsets 2 and 3 and a length
        // of 5.
        T[] result = Arrays.copyOf(first, totalLength);
        int offset = first.length;
        for (T[] array : rest) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }

}

/*
 * Starts an Android activity for a routed interface method. The target class comes from the
 * method's RouterImp annotation, and the launching Context or support Fragment is found among the
 * call arguments. Every other argument becomes an Intent extra keyed by its parameter name. invoke
 * builds the Intent from getPrimitiveParam and pulls out the reserved flags and requestCode
 * parameters, then chooses between startActivity and startActivityForResult. The helpers all read
 * the proxy, method and args fields set by RuleProcessor's constructor.
 */
package com.zenderix.router.processor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.zenderix.router.annotations.RouterImp;
import com.zenderix.router.proxy.ProxyEntity;
import com.zenderix.router.proxy.ProxyParam;
import com.zenderix.router.util.MethodUtil;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ActivityProcessor extends RuleProcessor {

    /**
     * Parameter names with special meaning in invoke: a parameter named flags sets the Intent
     * flags and one named requestCode switches to a start-for-result, and neither is added as an
     * extra.
     */
    public static final String ACTIVITY_FLAGS = "flags";
    public static final String ACTIVITY_REQUEST_CODE = "requestCode";
    public static final String ACTIVITY_START_MORE_INTENT = "moreIntent";

    public ActivityProcessor(ProxyEntity proxy, Method method, Object[] args) {
        super(proxy, method, args);
    }

    @Override
    public Object invoke() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        RouterImp routerImp = method.getAnnotation(RouterImp.class);
        if (routerImp == null) {
            throw new InstantiationException("routerImp is null");
        }
        // A Context argument is preferred, and with none the Fragment's own context is used;
        // having neither is an error. An Activity argument is also picked up here, since Activity
        // is a Context subclass.
        Context context = getContext();
        android.support.v4.app.Fragment fragment = getFragment();
        if (context == null) {
            if (fragment == null) {
                throw new InstantiationException("context or fragment is null");
            }
            context = fragment.getContext();
        }
        Class<?> activity = routerImp.impClass();
        if (activity == null) {
            throw new InstantiationException("activity is null");
        }
        // reqCode records that a requestCode parameter was present, so a request code of 0 still
        // leads to a start-for-result.
        boolean reqCode = false;
        int requestCode = 0;
        ProxyParam[] paramModels = getPrimitiveParam();
        Intent member = new Intent(context, activity);
        // Types are compared for exact equality with the declared parameter type, so a boxed
        // Integer or any other class falls through to the Serializable branch, where a value that
        // is not Serializable makes the cast throw ClassCastException.
        for (ProxyParam param : paramModels) {
            if (ACTIVITY_FLAGS.equals(param.getName())) {
                if (param.getType() != int.class) {
                    throw new InstantiationException("activity flag is not int");
                }
                // setFlags replaces whatever flags the Intent already had instead of adding to
                // them.
                member.setFlags((Integer) param.getValue());
                continue;
            }
            if (ACTIVITY_REQUEST_CODE.equals(param.getName())) {
                if (param.getType() != int.class) {
                    throw new InstantiationException("activity request code is not int");
                }
                reqCode = true;
                requestCode = (Integer) param.getValue();
                continue;
            }
            if (param.getType() == String.class) {
                member.putExtra(param.getName(), (String) param.getValue());
            } else if (param.getType() == int.class) {
                member.putExtra(param.getName(), (int) param.getValue());
            } else if (param.getType() == boolean.class) {
                member.putExtra(param.getName(), (boolean) param.getValue());
            } else if (param.getType() == long.class) {
                member.putExtra(param.getName(), (long) param.getValue());
            } else if (param.getType() == short.class) {
                member.putExtra(param.getName(), (short) param.getValue());
            } else if (param.getType() == float.class) {
                member.putExtra(param.getName(), (float) param.getValue());
            } else if (param.getType() == double.class) {
                member.putExtra(param.getName(), (double) param.getValue());
            } else {
                if (param.getValue() == null) {
                    // Casting null to Serializable selects the putExtra(String, Serializable)
                    // overload, so the extra is still stored under the parameter name.
                    member.putExtra(param.getName(), (Serializable) null);
                } else {
                    member.putExtra(param.getName(), (Serializable) param.getValue());
                }
            }
        }

        // For a result, an Activity argument is tried before the Fragment, so when both are passed
        // the Activity receives the result; with only a plain Context this throws.
        if (reqCode) {
            Activity activity1 = getActivity();
            if (activity1 != null) {
                activity1.startActivityForResult(member, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(member, requestCode);
            } else {
                throw new InstantiationException("Start for result param no activity or fragment");
            }
        } else {
            context.startActivity(member);
        }
        // Always returns null, so a routed activity method yields no useful return value.
        return null;
    }

    /**
     * Collects the method's parameters with their call values, leaving out Context, Activity and Fragment.
     */
    protected ProxyParam[] getPrimitiveParam() {
        // Entries from MethodUtil are paired with args by index, so they must follow the method's
        // parameter order; a null entry is skipped together with its argument. The filter uses
        // exact type equality, so a parameter declared as an Activity subclass is kept and passed
        // on as an extra.
        ProxyParam[] params = MethodUtil.getProxyParams(method.getName(), proxy.getOrgService());
        List<ProxyParam> paramList = new ArrayList<>();
        for (int i = 0; i < params.length; i++) {
            if (params[i] != null) {
                if (params[i].getType() != Context.class && params[i].getType() != Activity.class && params[i].getType() != android.support.v4.app.Fragment.class) {
                    params[i].setValue(args[i]);
                    paramList.add(params[i]);
                }
            }
        }
        return paramList.toArray(new ProxyParam[paramList.size()]);
    }

    /**
     * Returns the first argument whose runtime class is a Context subclass; asSubclass throws
     * ClassCastException for other classes, which is swallowed so the scan moves on, and null
     * arguments are skipped.
     */
    protected Context getContext() {
        for (Object object : args) {
            if (object != null && !object.getClass().isPrimitive()) {
                try {
                    object.getClass().asSubclass(Context.class);
                    return (Context) object;
                } catch (Exception ex) {

                }
            }
        }
        return null;
    }

    /**
     * Same first-match scan as getContext, for support-library Fragments; used as the context
     * fallback and as the second choice for start-for-result.
     */
    protected android.support.v4.app.Fragment getFragment() {
        for (Object object : args) {
            if (object != null && !object.getClass().isPrimitive()) {
                try {
                    object.getClass().asSubclass(android.support.v4.app.Fragment.class);
                    return (android.support.v4.app.Fragment) object;
                } catch (Exception ex) {

                }
            }
        }
        return null;
    }

    /**
     * Same first-match scan for an Activity; only consulted when a request code is present.
     */
    protected Activity getActivity() {
        for (Object object : args) {
            if (object != null && !object.getClass().isPrimitive()) {
                try {
                    object.getClass().asSubclass(Activity.class);
                    return (Activity) object;
                } catch (Exception ex) {

                }
            }
        }
        return null;
    }

}

/*
 * Routes a call to notifyMessage on a fresh MessageProcessorImpl, found by reflection.
 * notifyMessage wraps the first argument in a result and hands it to an optional Subject and then
 * an optional RouterCallback.
 */
package com.zenderix.router.processor;

import com.zenderix.router.RouterCallback;
import com.zenderix.router.manager.Subject;
import com.zenderix.router.proxy.ProxyEntity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MessageProcessor extends RuleProcessor {

    public MessageProcessor() {
    }

    public MessageProcessor(ProxyEntity proxy, Method method, Object[] args) {
        super(proxy, method, args);
    }

    @Override
    public Object invoke() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Object pattenInstance = MessageProcessorImpl.class.newInstance();
        // The routed method is replaced by notifyMessage, so the call arguments must be exactly an
        // Object, a RouterCallback and a Subject in that order, or invoke throws.
        method = MessageProcessorImpl.class.getMethod("notifyMessage", new Class[]{Object.class, RouterCallback.class, Subject.class});
        return method.invoke(pattenInstance, args);
    }

    static class MessageProcessorImpl {

        public void notifyMessage(Object message, RouterCallback<?> callback, Subject<?> subject) {
            // Result code 0 with a fixed message string; the subject is notified before the
            // callback, and either one may be null.
            RouterCallback.Result result = new RouterCallback.Result<Object>(0, "\u8c03\u7528\u6210\u529f\u4e86", message);
            if (subject != null) {
                subject.notify(result);
            }
            if (callback != null) {
                callback.callback(result);
            }
        }

    }

}

/*
 * Declares the routes a service interface inherits. On each method, RouterImp names the class that
 * carries it out and RouterType names its rule kind.
 */
package com.zenderix.router;

import com.zenderix.router.annotations.RouterImp;
import com.zenderix.router.annotations.RouterParam;
import com.zenderix.router.annotations.RouterType;
import com.zenderix.router.manager.Subject;
import com.zenderix.router.processor.MessageProcessor;
import com.zenderix.router.rule.RuleType;

public interface RouterService {

    /**
     * The bundleName key matches the query parameter that ZenderixRouter.installBundles puts in
     * its install URL.
     */
    @RouterImp(impClass = FrameworkServiceImpl.class)
    @RouterType(value = RuleType.METHOD)
    void install(RouterCallback<RouterCallback.InstallData> callback,
                    @RouterParam(value = "bundleName") String bundleName);


    @RouterImp(impClass = MessageProcessor.class)
    @RouterType(value = RuleType.MESSAGE)
    void notifyMessage(Object msg, RouterCallback<?> callback, Subject<?> subject);

}

package com.mirito.shopmall.entrance.welcome.bundle;

import com.zenderix.router.CmptRegisterBase;

/**
 * The welcome module's registration with the router (ServiceProxyManager looks up
 * "<bundle>.bundle.Register").
 */
public class Register extends CmptRegisterBase<WelcomeService> {

    public Register(String bundleName) {
        super(bundleName);
    }

    @Override
    public Class<WelcomeService> initService() {
        return WelcomeService.class;
    }
}

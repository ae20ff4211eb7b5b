/*
 * Base for component registration: a subclass returns a class from initService, and regist wraps
 * it with the bundle name in a ServiceStub registered with ZenderixRouter.
 */
package com.zenderix.router;

public abstract class CmptRegisterBase<T> {

    protected String bundleName;

    public CmptRegisterBase(String bundleName) {
        this.bundleName = bundleName;
    }

    public abstract Class<T> initService();

    public final void regist() {
        ZenderixRouter.regist(new ServiceStub<>(bundleName, initService()));
    }
}

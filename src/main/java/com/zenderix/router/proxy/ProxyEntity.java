/*
 * Holds the interface class a proxy was built for together with the proxy instance itself.
 * Processors read the interface's parameter metadata through it or call the proxy object.
 */
package com.zenderix.router.proxy;

public class ProxyEntity {

    public Class<?> orgService;

    public Object proxyObject;

    public ProxyEntity(Class<?> orgService, Object proxyObject) {
        this.orgService = orgService;
        this.proxyObject = proxyObject;
    }

    public Class<?> getOrgService() {
        return orgService;
    }

    public void setOrgService(Class<?> orgService) {
        this.orgService = orgService;
    }

    public Object getProxyObject() {
        return proxyObject;
    }

    public void setProxyObject(Object proxyObject) {
        this.proxyObject = proxyObject;
    }
}

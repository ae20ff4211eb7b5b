/*
 * Describes one registered service as a module name plus a service interface, and is handed to
 * ZenderixRouter.regist. Two constructors read the interface from a subclass's type argument and
 * the third takes it explicitly. All three reject the interface unless its first declared
 * super-interface is RouterService.
 */
package com.zenderix.router;

import android.taobao.atlas.framework.Atlas;

import java.lang.reflect.ParameterizedType;

public class ServiceStub<T>{

    private String mModule;

    private Class<T> mService;

    public String getmModule() {
        return mModule;
    }

    public Class<T> getmService() {
        return mService;
    }

    public void setmService(Class<T> mService) {
        this.mService = mService;
    }

    public void setmModule(String mModule) {
        this.mModule = mModule;
    }

    /**
     * initModule runs during construction, before subclass fields are set, so an override must not
     * read them.
     */
    public ServiceStub(){
        mModule = initModule();
        // This needs a subclass such as new ServiceStub<MyService>(){}. On a plain ServiceStub the
        // superclass is Object rather than a ParameterizedType, so the cast fails.
        mService = (Class<T>) ((ParameterizedType) getClass()
                .getGenericSuperclass()).getActualTypeArguments()[0];
        validateServiceInterface(mService);
    }

    public ServiceStub(String module){
        mModule = module;
        // preload bundle
        Atlas.getInstance().getBundleClassLoader(mModule);
        mService = (Class<T>) ((ParameterizedType) getClass()
                .getGenericSuperclass()).getActualTypeArguments()[0];
        validateServiceInterface(mService);
    }

    public ServiceStub(String module, Class<T> cls){
        this.mModule = module;
        this.mService = cls;
        validateServiceInterface(mService);
    }

    public String initModule(){
        return "";
    }

    private void validateServiceInterface(Class<T> serviceClass){
        if(!serviceClass.isInterface()){
            throw new IllegalArgumentException("该组件注册的并不是一个接口类型.");
        }

        // 判断服务接口是否存在可注册
        if(null == serviceClass.getInterfaces() || 0 == serviceClass.getInterfaces().length){
            throw new IllegalArgumentException("注册的接口不存在任何路由规则.");
        }

        // 判断服务接口是否继承RouterService接口
        Class<?> cls = serviceClass.getInterfaces()[0];
        if(cls != RouterService.class){
            throw new IllegalArgumentException("注册的接口不是一个RouterService的接口.");
        }
    }

}

/*
 * No-op base implementation of IThirdPartyAgent. Every boolean method returns false and every void
 * method does nothing, so a subclass overrides only the calls it handles.
 * ThirdPartAgentManagerAgent builds on this: it passes the interceptor anonymous subclasses that
 * each override a single method.
 */
package com.teldalia.analytics.thirdAgent;

import android.content.Context;

import com.teldalia.analytics.ConfigBean;

import java.util.Map;

import org.json.JSONObject;

public abstract class AThirdPartyAgent implements IThirdPartyAgent {

    public AThirdPartyAgent() {
    }

    /**
     * ThirdPartAgentManager ignores the values agents return, so false from a method that is not
     * overridden does not change its result.
     */
    @Override
    public boolean init(Context context, String appId, boolean isDebug, ConfigBean config) {
        return false;
    }

    @Override
    public boolean onPageStart(Context context, String pageId, String pageName, Map businessParams) {
        return false;
    }

    @Override
    public boolean onPageEnd(Context context, String pageId, String pageName, Map businessParams) {
        return false;
    }

    @Override
    public boolean onEvent(Context context, String eventId, String eventName, Map customArgParams, String pageID,
                           String pageName, Map pageArgParams) {
        return false;
    }

    @Override
    public boolean onError(Context context, Throwable t) {
        return false;
    }

    @Override
    public void setReportUncaughtExceptions(boolean isReportUncaughtExceptions) {

    }

    @Override
    public boolean config(ConfigBean config) {
        return false;
    }

    @Override
    public void registerSuperProperties(JSONObject superProperties) {

    }

    @Override
    public void unRegisterSuperProperties(String keyName) {

    }

    @Override
    public void report() {

    }
}

/*
 * Hook that sits between the tracking facade and the agent list. For each tracking call it
 * receives the call's arguments plus a target agent. By default it simply forwards to that agent,
 * and boolean methods return false when the agent is null. A subclass can override a method to
 * inspect or change the arguments before calling the given agent, or not call it at all.
 * ThirdPartAgentManagerAgent supplies a wrapper as the target, and the wrapper's matching method
 * runs the whole agent list.
 */
package com.teldalia.analytics.thirdAgent;

import android.content.Context;

import com.teldalia.analytics.ConfigBean;

import java.util.Map;

import org.json.JSONObject;

/**
 * 第三方的代理的拦截器
 * 属于外部要自行实现的类
 */
public abstract class AThirdPartyAgentInterceptor {

    /**
     * The agent passed in by ThirdPartAgentManagerAgent implements only the method matching this
     * call. Calling any other method on it reaches the no-op base and has no effect.
     */
    public boolean init(Context context, String appId, boolean isDebug, ConfigBean config, IThirdPartyAgent agent) {
        if (null != agent) {
            return agent.init(context, appId, isDebug, config);
        }
        return false;
    }

    public boolean onPageStart(Context ctx, String pageId, String pageName, Map businessParams, IThirdPartyAgent agent) {
        if (null != agent) {
            return agent.onPageStart(ctx, pageId, pageName, businessParams);
        }
        return false;
    }

    public boolean onPageEnd(Context ctx, String pageId, String pageName, Map businessParams, IThirdPartyAgent agent) {
        if (null != agent) {
            return agent.onPageEnd(ctx, pageId, pageName, businessParams);
        }
        return false;
    }

    /**
     * The parameter order matches IThirdPartyAgent.onEvent, with the target agent appended last.
     */
    public boolean onEvent(Context ctx, String eventID, String eventName, Map customArgParams, String pageID, String pageName, Map pageArgParams,IThirdPartyAgent agent) {
        if (null != agent) {
            return agent.onEvent(ctx, eventID, eventName, customArgParams, pageID, pageName, pageArgParams);
        }
        return false;
    }

    public boolean onError(Context ctx, Throwable t, IThirdPartyAgent agent) {
        if (null != agent) {
            return agent.onError(ctx, t);
        }
        return false;
    }

    public void setReportUncaughtExceptions(boolean isReportUncaughtExceptions, IThirdPartyAgent agent) {
        if (null != agent) {
            agent.setReportUncaughtExceptions(isReportUncaughtExceptions);
        }
    }

    public boolean config(ConfigBean config, IThirdPartyAgent agent) {
        if (null != agent) {
            return agent.config(config);
        }
        return false;
    }

    public void registerSuperProperties(JSONObject superProperties, IThirdPartyAgent agent) {
        if (null != agent) {
            agent.registerSuperProperties(superProperties);
        }
    }

    public void unRegisterSuperProperties(String keyName, IThirdPartyAgent agent) {
        if (null != agent) {
            agent.unRegisterSuperProperties(keyName);
        }
    }

    public void report(IThirdPartyAgent agent) {
        if (agent != null) {
            agent.report();
        }
    }
}

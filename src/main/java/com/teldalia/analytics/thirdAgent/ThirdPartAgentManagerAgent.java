/*
 * Front for ThirdPartAgentManager that can route calls through an AThirdPartyAgentInterceptor.
 * With no interceptor, each call goes straight to the manager and its result is returned. With
 * one, the call goes to the interceptor along with a new AThirdPartyAgent whose single overridden
 * method forwards to the manager. The interceptor then decides whether the agents run and with
 * which arguments, and the method returns true regardless. registerSuperProperties,
 * unRegisterSuperProperties and report always go straight to the manager.
 */
package com.teldalia.analytics.thirdAgent;

import android.content.Context;

import com.teldalia.analytics.ConfigBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ThirdPartAgentManagerAgent implements IThirdPartyAgent {

    /**
     * May be null; each intercepted method checks it on every call.
     */
    private AThirdPartyAgentInterceptor mAgentInterceptor;
    private ThirdPartAgentManager mAgentManager;

    public ThirdPartAgentManagerAgent(List<IThirdPartyAgent> thirdPartyAgents, AThirdPartyAgentInterceptor defaultAgentInterceptor) {
        // The manager is built here from the caller's list and is reached only through this
        // object's methods.
        mAgentManager = new ThirdPartAgentManager(thirdPartyAgents);
        mAgentInterceptor = defaultAgentInterceptor;
    }

    @Override
    public boolean init(final Context context, final String appId, final boolean isDebug, final ConfigBean config) {
        if (null != mAgentInterceptor) {
            // The wrapper forwards the values the interceptor passes to it, not the captured ones,
            // so an interceptor can change, for example, the app id before the agents see it.
            mAgentInterceptor.init(context, appId, isDebug, config, new AThirdPartyAgent() {
                @Override
                public boolean init(Context context, String appId, boolean isDebug, ConfigBean config) {
                    return mAgentManager.init(context, appId, isDebug, config);
                }
            });
            // True here only means the interceptor was called; whether the agents ran, and their
            // result, is not reported.
            return true;
        }
        return mAgentManager.init(context, appId, isDebug, config);
    }


    @Override
    public boolean onPageStart(final Context ctx, final String pageId, final String pageName, final Map businessParams) {
        if (null != mAgentInterceptor) {
            // A new wrapper is created on every call. It overrides only onPageStart, so any other
            // method an interceptor calls on it is the base no-op.
            mAgentInterceptor.onPageStart(ctx, pageId, pageName, businessParams, new AThirdPartyAgent() {
                @Override
                public boolean onPageStart(Context ctx, String pageId, String pageName, Map businessParams) {
                    return mAgentManager.onPageStart(ctx, pageId, pageName, businessParams);
                }
            });
            return true;
        }
        return mAgentManager.onPageStart(ctx, pageId, pageName, businessParams);

    }

    @Override
    public boolean onPageEnd(final Context ctx, final String pageId, final String pageName, final Map businessParams) {
        if (null != mAgentInterceptor) {
            mAgentInterceptor.onPageEnd(ctx, pageId, pageName, businessParams, new AThirdPartyAgent() {
                @Override
                public boolean onPageEnd(Context ctx, String pageId, String pageName, Map businessParams) {
                    return mAgentManager.onPageEnd(ctx, pageId, pageName, businessParams);
                }
            });
            return true;
        }
        return mAgentManager.onPageEnd(ctx, pageId, pageName, businessParams);
    }

    @Override
    public boolean onEvent(final Context ctx, final String eventID, final String eventName, final Map customArgParams, final String pageID, final String pageName, final Map pageArgParams) {
        if (null != mAgentInterceptor) {
            // Example: an interceptor that returns without calling agent.onEvent drops the event
            // for every agent, yet this method still returns true, and so does YJPAgent.onEvent.
            mAgentInterceptor.onEvent(ctx, eventID, eventName, customArgParams, pageID, pageName, pageArgParams, new AThirdPartyAgent() {
                @Override
                public boolean onEvent(Context ctx, String eventID, String eventName, Map customArgParams, String pageID, String pageName, Map pageArgParams) {
                    return mAgentManager.onEvent(ctx, eventID, eventName, customArgParams, pageID, pageName, pageArgParams);
                }
            });
            return true;
        }
        return mAgentManager.onEvent(ctx, eventID, eventName, customArgParams, pageID, pageName, pageArgParams);
    }

    @Override
    public boolean onError(final Context ctx, final Throwable t) {
        if (null != mAgentInterceptor) {
            mAgentInterceptor.onError(ctx, t, new AThirdPartyAgent() {
                @Override
                public boolean onError(Context ctx, Throwable t) {
                    return mAgentManager.onError(ctx, t);
                }
            });
            return true;
        }
        return mAgentManager.onError(ctx, t);
    }

    @Override
    public void setReportUncaughtExceptions(final boolean isReportUncaughtExceptions) {
        if (null != mAgentInterceptor) {
            // Same routing as the boolean methods, but with nothing to return.
            mAgentInterceptor.setReportUncaughtExceptions(isReportUncaughtExceptions, new AThirdPartyAgent() {
                @Override
                public void setReportUncaughtExceptions(boolean isReportUncaughtExceptions) {
                    mAgentManager.setReportUncaughtExceptions(isReportUncaughtExceptions);
                }
            });
            return;
        }
        mAgentManager.setReportUncaughtExceptions(isReportUncaughtExceptions);
    }

    @Override
    public boolean config(final ConfigBean config) {
        if (null != mAgentInterceptor) {
            // YJPAgent.configFromSever also calls config, so a config fetched from the server
            // passes through the interceptor as well.
            mAgentInterceptor.config(config, new AThirdPartyAgent() {
                @Override
                public boolean config(ConfigBean config) {
                    return mAgentManager.config(config);
                }
            });
            return true;
        }
        return mAgentManager.config(config);
    }

    @Override
    public void registerSuperProperties(JSONObject superProperties) {
        // Goes directly to the manager, so an interceptor cannot see or block super-property
        // changes.
        mAgentManager.registerSuperProperties(superProperties);
    }

    @Override
    public void unRegisterSuperProperties(String keyName) {
        mAgentManager.unRegisterSuperProperties(keyName);
    }

    @Override
    public void report() {
        // Takes the same direct path as the super-property calls.
        mAgentManager.report();
    }

}

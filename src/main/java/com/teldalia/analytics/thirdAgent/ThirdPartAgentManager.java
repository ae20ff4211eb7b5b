/*
 * Fans each tracking call out to a list of agents in list order, and every agent gets the same
 * arguments. Null entries are skipped, and the agents' own return values are ignored. Boolean
 * methods return false only when the list is null or empty, and true otherwise, even if every
 * agent failed. The list given to the constructor is kept by reference, so later changes its owner
 * makes to it show up in later calls.
 */
package com.teldalia.analytics.thirdAgent;

import android.content.Context;

import com.teldalia.analytics.ConfigBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ThirdPartAgentManager implements IThirdPartyAgent {

    /**
     * Order matters: YJPAgent puts its default agent first, so that agent sees each call before
     * the caller-supplied ones.
     */
    private List<IThirdPartyAgent> thirdPartyAgents;

    public ThirdPartAgentManager(List<IThirdPartyAgent> array) {
        thirdPartyAgents = array;
    }

    @Override
    public boolean init(Context context, String appId, boolean isDebug, ConfigBean config) {
        if (null == thirdPartyAgents || thirdPartyAgents.isEmpty()) {
            return false;
        }

        // An exception thrown by one agent propagates and ends the loop, so later agents in the
        // list miss that call.
        for (IThirdPartyAgent ag : thirdPartyAgents) {
            if (null == ag) {
                continue;
            }
            // The agent's own success flag is dropped here.
            ag.init(context, appId, isDebug, config);
        }
        return true;
    }

    @Override
    public boolean onPageStart(Context ctx, String pageId, String pageName, Map businessParams) {
        if (null == thirdPartyAgents || thirdPartyAgents.isEmpty()) {
            return false;
        }

        // Example: with [default, null, custom], the default and custom agents each get
        // onPageStart once, and the method returns true.
        for (IThirdPartyAgent ag : thirdPartyAgents) {
            if (null == ag) {
                continue;
            }
            ag.onPageStart(ctx, pageId, pageName, businessParams);
        }
        return true;
    }

    @Override
    public boolean onPageEnd(Context ctx, String pageId, String pageName, Map businessParams) {
        if (null == thirdPartyAgents || thirdPartyAgents.isEmpty()) {
            return false;
        }

        for (IThirdPartyAgent ag : thirdPartyAgents) {
            if (null == ag) {
                continue;
            }
            ag.onPageEnd(ctx, pageId, pageName, businessParams);
        }
        return true;
    }

    @Override
    public boolean onEvent(Context ctx, String eventID, String eventName, Map customArgParams, String pageID, String pageName, Map pageArgParams) {
        if (null == thirdPartyAgents || thirdPartyAgents.isEmpty()) {
            return false;
        }

        for (IThirdPartyAgent ag : thirdPartyAgents) {
            if (null == ag) {
                continue;
            }
            ag.onEvent(ctx, eventID, eventName, customArgParams, pageID, pageName, pageArgParams);
        }
        return true;
    }

    @Override
    public boolean onError(Context ctx, Throwable t) {
        if (null == thirdPartyAgents || thirdPartyAgents.isEmpty()) {
            return false;
        }

        for (IThirdPartyAgent ag : thirdPartyAgents) {
            if (null == ag) {
                continue;
            }
            ag.onError(ctx, t);
        }
        return true;
    }

    /**
     * The void methods follow the same skip-null loop; an empty list makes them no-ops.
     */
    @Override
    public void setReportUncaughtExceptions(boolean isReportUncaughtExceptions) {
        if (null == thirdPartyAgents || thirdPartyAgents.isEmpty()) {
            return;
        }
        for (IThirdPartyAgent ag : thirdPartyAgents) {
            if (null == ag) {
                continue;
            }
            ag.setReportUncaughtExceptions(isReportUncaughtExceptions);
        }
    }

    @Override
    public boolean config(ConfigBean config) {
        if (null == thirdPartyAgents || thirdPartyAgents.isEmpty()) {
            return false;
        }

        for (IThirdPartyAgent ag : thirdPartyAgents) {
            if (null == ag) {
                continue;
            }
            // Every agent receives the same ConfigBean instance, so changes one agent makes to it
            // are seen by the agents after it.
            ag.config(config);
        }

        return true;
    }

    @Override
    public void registerSuperProperties(JSONObject superProperties) {
        if (null == thirdPartyAgents || thirdPartyAgents.isEmpty()) {
            return;
        }

        for (IThirdPartyAgent ag : thirdPartyAgents) {
            if (null == ag) {
                continue;
            }
            ag.registerSuperProperties(superProperties);
        }
    }

    @Override
    public void unRegisterSuperProperties(String keyName) {
        if (null == thirdPartyAgents || thirdPartyAgents.isEmpty()) {
            return;
        }

        for (IThirdPartyAgent ag : thirdPartyAgents) {
            if (null == ag) {
                continue;
            }
            ag.unRegisterSuperProperties(keyName);
        }
    }

    @Override
    public void report() {
        if (null == thirdPartyAgents || thirdPartyAgents.isEmpty()) {
            return;
        }

        // The report call is only forwarded; each agent decides when and how it uploads.
        for (IThirdPartyAgent ag : thirdPartyAgents) {
            if (null == ag) {
                continue;
            }
            ag.report();
        }
    }

}

/*
 * Forwards page-start callbacks to a list of interceptors and answers every other callback itself
 * with a fixed result. onPageStart calls each interceptor in list order with the same arguments
 * and the same next, ignores what they return, and returns true. A null list skips the loop. init
 * and config return false, the other page, event and error callbacks return true, and
 * setReportUncaughtExceptions does nothing.
 */
package com.teldalia.analytics.thirdAgent;

import android.content.Context;

import com.teldalia.analytics.ConfigBean;

import java.util.List;
import java.util.Map;

public class ThirdPartyAgentInterceptorChain extends AThirdPartyAgentInterceptor {

    private List<AThirdPartyAgentInterceptor> mInterceptors;

    public ThirdPartyAgentInterceptorChain(List<AThirdPartyAgentInterceptor> interceptors) {
        // The list reference is kept as passed, so changes the caller later makes to that list
        // show up in the next onPageStart.
        this.mInterceptors = interceptors;
    }

    @Override
    public boolean init(Context context, String championInfo, boolean isDebug, ConfigBean configBean, IThirdPartyAgent next) {
        return false;
    }

    @Override
    public void setReportUncaughtExceptions(boolean isCatchException, IThirdPartyAgent next) {

    }

    @Override
    public boolean onPageStart(Context context, String pageName, String pageType, Map params, IThirdPartyAgent next) {
        if (mInterceptors != null) {
            for (AThirdPartyAgentInterceptor interceptor : mInterceptors) {
                interceptor.onPageStart(context, pageName, pageType, params, next);
            }
        }
        return true;
    }

    @Override
    public boolean onPageEnd(Context context, String pageName, String pageType, Map params, IThirdPartyAgent next) {
        return true;
    }

    @Override
    public boolean onEvent(Context context, String event, String eventName, Map params, String visitorId, String repairVars, Map attributesParams, IThirdPartyAgent next) {
        return true;
    }

    @Override
    public boolean config(ConfigBean configBean, IThirdPartyAgent next) {
        return false;
    }

    @Override
    public boolean onError(Context context, Throwable e, IThirdPartyAgent next) {
        return true;
    }
}

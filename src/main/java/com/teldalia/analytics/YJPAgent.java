/*
 * Static facade for analytics tracking. init builds one shared instance, stores the context and
 * app id, and puts the tracking agents into a ThirdPartAgentManagerAgent: the default agent comes
 * first if present, then any agents passed in. That manager may route each call through an
 * interceptor before fanning it out to every agent. The page, event, config, property and report
 * methods forward to the manager, and do nothing or return false until init has run. A shared
 * on/off flag, set by open, close or config, stops page and event calls only; onPageStart also
 * remembers the page so later events can carry it.
 */
package com.teldalia.analytics;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.teldalia.analytics.debug.AnalysisActivity;
import com.teldalia.analytics.thirdAgent.AThirdPartyAgentInterceptor;
import com.teldalia.analytics.thirdAgent.IThirdPartyAgent;
import com.teldalia.analytics.thirdAgent.ThirdPartAgentManagerAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class YJPAgent {

    /**
     * Lazily created single instance. Every static entry point reads it directly, so it stays
     * null, and they bail out, until init runs.
     */
    private static YJPAgent sAgent;

    /**
     * Taken from the static helper when the instance is constructed. When it is non-null, init
     * places it at the head of the agent list.
     */
    private IThirdPartyAgent mDefaultThirdPartyAgent = ShenCeDataUtil.getThirdPartyAgent();

    private YJPAgent() {
    }

    private static synchronized YJPAgent getInstance() {
        if (null == sAgent) {
            sAgent = new YJPAgent();
        }
        return sAgent;
    }

    private String appId;
    private Context mCt;
    /**
     * Tracking switch. While false, the page and event methods return true without forwarding
     * anything.
     */
    private boolean isOpen = true;

    private ThirdPartAgentManagerAgent mAgentMgr;

    public interface IRequest {
        void get(String url, IResult result);
    }

    public interface IResult {
        void onSuccess(String json);
    }

    /**
     * 初始化SDK,请在UI线程初始化
     *
     * @param ctx                     上下文
     * @param appId                   appid
     * @param isDebug                 是否开启debug 模式
     * @param defaultConfig           默认配置
     *
     * @param thirdPartyAgents        第三方的Agent
     *
     * @return
     */
    public static boolean init(Context ctx, String appId, boolean isDebug, ConfigBean defaultConfig,
                               AThirdPartyAgentInterceptor defaultThirdPartyAgentInterceptor,
                               IThirdPartyAgent... thirdPartyAgents)
            throws Exception {
        // Both checks throw before any state is touched, so a failed init leaves an existing
        // instance as it was.
        if (ctx == null) {
            throw new Exception("埋点init时context为空！！！！");
        }

        if (appId == null || appId.trim().length() == 0) {
            throw new Exception("appid 不能为空");
        }
        AgentUtil.syncIsDebug(ctx);   //同步一下当前项目的debug属性
        Log.d("YJPAgent", " is debug : " + AgentUtil.isDebug());

        // Calling init again reuses the same instance and replaces its context, app id,
        // interceptor and manager.
        getInstance();
        sAgent.mCt = ctx;
        sAgent.appId = appId;

        List<IThirdPartyAgent> thirdPartyAgentList = new ArrayList<>();

        //如果默认的代理，list内必须是默认的第一个
        if (null != sAgent.getDefaultThirdPartyAgent()) {
            thirdPartyAgentList.add(0, sAgent.getDefaultThirdPartyAgent());
        }

        // An explicit null array is skipped. When there is also no default agent, the list is
        // empty and the manager's own calls report false.
        if (null != thirdPartyAgents) {
            thirdPartyAgentList.addAll(Arrays.asList(thirdPartyAgents));
        }

        //自定义的第三方sdk被调用的接口
        sAgent.mDefaultAgentInterceptor = defaultThirdPartyAgentInterceptor;

        //回调代理管理器
        sAgent.mAgentMgr = new ThirdPartAgentManagerAgent(thirdPartyAgentList, sAgent.mDefaultAgentInterceptor);
        // The agents get debug mode when either the caller asks for it or the project setting read
        // by syncIsDebug is on.
        sAgent.mAgentMgr.init(ctx, appId, (isDebug || AgentUtil.isDebug()) ? true : false, defaultConfig);

        return true;
    }

    /**
     * 配置
     *
     * @param config 配置bean
     * @return
     */
    public static boolean config(ConfigBean config) {
        // Fails without touching the on/off flag when init has not run or config is null.
        if (null == sAgent || config == null || null == sAgent.getAgentMgr()) {
            return false;
        }
        // The bean's open_trace flag sets the on/off switch before the bean is passed on to the
        // agents.
        if (config.isOpen_trace()) {
            open();
        } else {
            close();
        }
        return sAgent.getAgentMgr().config(config);
    }

    /**
     * The last page given to onPageStart while tracking was on; onEvent attaches it to each event.
     * onPageEnd does not clear it, so events after a page end still carry that page.
     */
    private static PageBaseArg<?> mCurrentPageBaseArg;

    public static boolean onPageStart(PageBaseArg<?> pageBean) {
        if (pageBean == null || null == sAgent) {
            return false;
        }
        if (!sAgent.isOpen) {
            return true;
        }
        if (sAgent.mCt == null) {
            return false;
        }

        mCurrentPageBaseArg = pageBean;

        if (null != sAgent.getAgentMgr()) {
            // The business object is round-tripped through Gson, serialised and then parsed as a
            // Map, so agents get a plain map whatever its type. Gson parses numbers into doubles
            // this way, so an int field 3 arrives as 3.0.
            sAgent.getAgentMgr().onPageStart(sAgent.getContext(), pageBean.getPageId(), pageBean.getPageName(), new Gson().fromJson(new Gson().toJson(pageBean.getBusiness()), Map.class));
        }
        return true;
    }

    public static boolean onPageEnd(PageBaseArg<?> pageBean) {
        if (pageBean == null || null == sAgent) {
            return false;
        }
        if (!sAgent.isOpen) {
            return true;
        }
        if (sAgent.mCt == null) {
            return false;
        }

        if (null != sAgent.getAgentMgr()) {
            sAgent.getAgentMgr().onPageEnd(sAgent.getContext(), pageBean.getPageId(), pageBean.getPageName(), new Gson().fromJson(new Gson().toJson(pageBean.getBusiness()), Map.class));
        }
        return true;
    }

    public static boolean onEvent(EvenBaseArg<?> even2yjp) {
        if (even2yjp == null || null == sAgent) {
            return false;
        }
        // Unlike the page methods, events do not require a stored context.
        if (!sAgent.isOpen) {
            return true;
        }

        even2yjp.setPageBaseArg(mCurrentPageBaseArg);

        if (null != sAgent.getAgentMgr()) {
            // A null custom argument becomes an empty map instead of being serialised. The page
            // id, name and page args are read from the event after setPageBaseArg has attached the
            // current page.
            sAgent.getAgentMgr().onEvent(sAgent.getContext(), even2yjp.getEventID(), even2yjp.getEvenName(),
                    even2yjp.getCustomArg() == null ? new HashMap<String, String>() : new Gson().fromJson(new Gson().toJson(even2yjp.getCustomArg()), Map.class),
                    even2yjp.getPageID(), even2yjp.getPageName(), even2yjp.getPageArgMap());
        }

        return true;
    }

    /**
     * 设置是否捕获异常
     *
     * @param isReportUncaughtExceptions
     * @return
     */
    public static boolean setReportUncaughtExceptions(boolean isReportUncaughtExceptions) {
        if (null == sAgent || null == sAgent.mAgentMgr) {
            return false;
        }
        // Returns true once the call is handed to the manager, whatever the agents do with it.
        sAgent.mAgentMgr.setReportUncaughtExceptions(isReportUncaughtExceptions);
        return true;
    }

    /**
     * 注册一个公共的事件属性，用于统计分析
     *
     * @param superProperties 事件属性json格式
     */
    public static void registerSuperProperties(JSONObject superProperties) {
        if (superProperties == null || null == sAgent) {
            return;
        }
        if (null != sAgent.getAgentMgr()) {
            sAgent.getAgentMgr().registerSuperProperties(superProperties);
        }
    }

    /**
     * 删除一个公共的事件属性，用于统计分析
     *
     * @param keyName 事件属性json格式
     */
    public static void unRegisterSuperProperties(String keyName) {
        if (keyName == null || null == sAgent) {
            return;
        }
        if (null != sAgent.getAgentMgr()) {
            sAgent.getAgentMgr().unRegisterSuperProperties(keyName);
        }
    }

    public static boolean open() {
        if (sAgent == null) {
            return false;
        }
        sAgent.isOpen = true;
        return sAgent.isOpen;
    }

    public static boolean close() {
        if (sAgent == null) {
            return false;
        }
        // open and close both return true whenever an instance exists.
        sAgent.isOpen = false;
        return !sAgent.isOpen;
    }

    public static void configFromSever(IRequest r) {
        if (r == null || null == sAgent) {
            return;
        }
        // The settings URL is built from the stored app id, and the caller's IRequest does the
        // fetch. The callback re-checks sAgent and the manager when the response arrives.
        // Malformed JSON is caught and printed. Unlike config(), this path leaves the on/off
        // switch alone.
        r.get(ShenCeDataUtil.getSettingUrl(sAgent.appId), new IResult() {
            @Override
            public void onSuccess(String json) {
                if (json == null) {
                    return;
                }
                try {
                    ConfigBean config = new Gson().fromJson(json, ConfigBean.class);
                    if (config == null || null == sAgent || null == sAgent.getAgentMgr()) {
                        return;
                    }
                    sAgent.getAgentMgr().config(config);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void report() {
        if (null == sAgent || null == sAgent.getAgentMgr()) {
            return;
        }
        sAgent.getAgentMgr().report();
    }

    /**
     * 启动调试窗口
     *
     * @param mContext
     * @return
     */
    public static boolean startDevelopUI(Context mContext) {
        // Needs only the given context, so the debug list can be opened even before init.
        mContext.startActivity(new Intent(mContext, AnalysisActivity.class));
        return true;
    }

    public Context getContext() {
        return mCt;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public ThirdPartAgentManagerAgent getAgentMgr() {
        return mAgentMgr;
    }

    public IThirdPartyAgent getDefaultThirdPartyAgent() {
        return mDefaultThirdPartyAgent;
    }

    public void setDefaultThirdPartyAgent(IThirdPartyAgent mDefaultAgent) {
        this.mDefaultThirdPartyAgent = mDefaultAgent;
    }

    /**
     * Handed to the manager by init. When it is null, calls go straight to the agent list.
     */
    private AThirdPartyAgentInterceptor mDefaultAgentInterceptor;      //第三方的默认拦截器
}

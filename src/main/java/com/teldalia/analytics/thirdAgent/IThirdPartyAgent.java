package com.teldalia.analytics.thirdAgent;

import android.content.Context;

import com.teldalia.analytics.ConfigBean;

import java.util.Map;

import org.json.JSONObject;

/**
 * @desc: 数据处理的统计API，提供给第三方使用
 */
public interface IThirdPartyAgent {

    /**
     * Contract shared by single agents, the fan-out manager and its interceptor wrapper, so any of
     * them can stand where an agent is expected. YJPAgent.init passes the caller's debug flag ORed
     * with the project's synced flag.
     */
    public boolean init(Context context, String appId, boolean isDebug,ConfigBean config);

    /**
     * page 开始接口,
     *
     * @param ctx            上下文
     * @param businessParams 业务参数
     * @return 是否打点成功
     */
    public boolean onPageStart(Context ctx, String pageId, String pageName, Map businessParams);

    /**
     * page 结束接口
     *
     * @param ctx            上下文
     * @param businessParams 业务参数
     * @return 是否打点成功
     */
    public boolean onPageEnd(Context ctx, String pageId, String pageName, Map businessParams);

    /**
     * interaction 交互接口
     *
     * @param ctx            上下文
     * @param pageName       页面名称
     * @param customArgParams 交互事件时，当前屏幕页面的参数，必须可以通过该参数获取包含页面的一些参数信息
     * @return 是否打点成功
     */
    public boolean onEvent(Context ctx, String eventID, String eventName, Map customArgParams, String pageID, String pageName, Map pageArgParams);

    /**
     * 发生不可恢复的错误时向服务器发送错误报告
     *
     * @param ctx 上下文
     * @param t   异常信息
     * @return 是否成功
     */
    public boolean onError(Context ctx, Throwable t);

    /**
     * 设置是否捕获异常
     *
     * @param isReportUncaughtExceptions
     */
    public void setReportUncaughtExceptions(boolean isReportUncaughtExceptions);

    /**
     * 控制埋点进程开启异常
     *
     * @return
     */
    public boolean config(ConfigBean config);

    /**
     * 注册一个公共的事件属性，用于统计分析
     *
     * @param superProperties 事件属性json格式
     */
    public void registerSuperProperties(JSONObject superProperties);

    /**
     * 删除一个公共的事件属性，用于统计分析
     *
     * @param keyName 事件属性json格式
     */
    public void unRegisterSuperProperties(String keyName);

    /**
     * 上传埋点数据
     */
    public void report();
}

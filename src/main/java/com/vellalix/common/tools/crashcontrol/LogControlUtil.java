/*
 * Watches for runaway repetition of welcome-page log events. addLogBeanForWelcom appends each bean
 * to the stored list and counts stored beans with the same name. At the limit, for a bean marked
 * to interrupt, it reports the whole list as a LogControlException and wipes the stored logs. It
 * then tells the user to restart, with a dialog in an Activity or with a toast followed by exiting
 * the app.
 */
package com.vellalix.common.tools.crashcontrol;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.vellalix.common.dialog.DefaultNoticeDialog;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.commonbusiness.common.bean.resp.BatchSettingVO;
import com.alvovo.tools.utils.ExitApplication;
import com.alvovo.tools.utils.GsonTools;
import com.alvovo.tools.utils.ToastUtils;

import java.util.List;

/**
 * <p>
 * Description: 捕获异常日志报警<br>
 * </p>
 */

public class LogControlUtil {
    /**
     * 为true时输出日志
     */
    public static boolean isDebug = true;

    /**
     * 日志大量输出
     */
    private static final int MAX_COUNT_FOR_WELCOM = 20;

    /**
     * App setting loaded once on first use and kept for the process; its closeLogElk flag decides
     * whether reports are enabled.
     */
    private static BatchSettingVO sSettingVO;


    /**
     * 返回数值true正常输出
     * false 有卡死死循环异常
     * 增加欢迎页的日志控制
     */
    public static boolean addLogBeanForWelcom(Context context, LogBean logBean) {
        // A null bean is ignored and counts as normal output.
        if (logBean == null) {
            return true;
        }
        if (isDebug) {
            Log.e("LogBean", logBean.toString());
        }
        if (sSettingVO == null) {
            sSettingVO = SPStorage.getAppSetting(context);
        }
        List<LogBean> listSP = LogControlSPStorage.addLogBean(context, logBean, LogControlSPStorage.SP_LOG_CONTROL_WELCOM);
        if (listSP != null && listSP.size() > 1) {//防止操作默认的添加的时候，进行的初始化异常
            // The count includes the bean just added: with 19 earlier "splash" entries, adding a
            // 20th reaches MAX_COUNT_FOR_WELCOM, and false is returned only if that bean has
            // shouldInterupt set.
            int count = 0;
            for (LogBean bean : listSP) {
                if (bean.name != null && logBean.name != null && bean.name.equals(logBean.name)) {
                    count++;
                }
            }
            if (count >= MAX_COUNT_FOR_WELCOM && logBean.shouldInterupt) {
                report(context, listSP);
                alert(context);
                return false;
            }
        }
        return true;
    }

    private static void alert(Context context) {
        if (context instanceof Activity) {//Activity中弹窗提示
            alertDialog((Activity) context);
        } else {
            ToastUtils.showToast(context, "系统异常，请重新打开，如仍有问题，请联系经纪人");
            // Blocks the calling thread for one second after the toast, then exits the app.
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ExitApplication.getInstance().exitApp();
        }
    }

    private static void report(Context context, List<LogBean> listSP) {
        if (listSP != null) {
            // Reporting is enabled unless the cached setting has closeLogElk true; afterwards
            // every stored log key is cleared, so counting starts again from zero.
            new LogControlException(GsonTools.toJson(listSP), (sSettingVO == null || !sSettingVO.closeLogElk)).report(context);
            clear(context);
        }
    }

    public static void clear(Context context) {
        LogControlSPStorage.clear(context);
    }

    private static void alertDialog(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            DefaultNoticeDialog defaultNoticeDailog = new DefaultNoticeDialog(activity);
            defaultNoticeDailog.setTitle("温馨提示");
            defaultNoticeDailog.setRedBgAndWhiteText(true);
            defaultNoticeDailog.setContent("系统异常，请退出重进，如仍有问题，请联系经纪人");
            // Only the confirm button remains, and it exits the app; a finishing Activity gets no
            // dialog.
            defaultNoticeDailog.setSureClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExitApplication.getInstance().exitApp();
                }
            });
            defaultNoticeDailog.hideCancelBtn();//隐藏取消按钮
            defaultNoticeDailog.ConfirmBtnText("退出重进");
            defaultNoticeDailog.show();
        }
    }

}

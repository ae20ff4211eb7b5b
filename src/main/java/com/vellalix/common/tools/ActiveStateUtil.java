/*
 * Classifies an activity as not started, running, ended or undefined by comparing the server time
 * with the start and end times. All three are parsed from "yyyy-MM-dd HH:mm:ss" strings into epoch
 * milliseconds in the device's default time zone. Also gives the millisecond gap between two such
 * strings.
 */
package com.vellalix.common.tools;

import android.util.Log;

import com.alvovo.tools.utils.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 活动状态工具类
 */
public class ActiveStateUtil {

    public enum ActiveState{
        未开始(0),
        进行中(1),
        已结束(2),
        未定义(3);
        public int state;

        ActiveState(int state) {
            this.state = state;
        }
    }

    /**
     * 获取活动状态
     * @param serviceTime 系统时间
     * @param activeStartTime 活动开始时间
     * @param activeEndTime 活动结束时间
     */
    public static int getActiveState(String serviceTime, String activeStartTime, String activeEndTime){
        // Starts as not started, which stays the result whenever the server time is before the
        // start time.
        int activeState = ActiveState.未开始.state;
        if (StringUtil.isEmpty(serviceTime) || StringUtil.isEmpty(activeStartTime) || StringUtil.isEmpty(activeEndTime)){
            activeState = ActiveState.未定义.state;
        } else {//只有当 服务器时间和活动时间都不为空才开始计算
            long serviceLongTime = timeStr2Timestemp(serviceTime);
            long startLongTime = timeStr2Timestemp(activeStartTime);
            long endLongTime = timeStr2Timestemp(activeEndTime);
            // The end time is exclusive, so a server time equal to the end counts as ended.
            // Unparsable strings become 0, so an unparsable end time with a valid server time also
            // reads as ended.
            if (serviceLongTime >= endLongTime){
                activeState = ActiveState.已结束.state;
            } else if (serviceLongTime >= startLongTime && serviceLongTime < endLongTime){
                activeState = ActiveState.进行中.state;
            }
        }
        return activeState;
    }

    /**
     * 将时间字符串转换成时间戳的方法
     */
    public static long timeStr2Timestemp(String time){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Returns 0 when parsing fails; a new formatter is made on each call.
        long tss = 0;
        try {
            Date date = sdf.parse(time);
            tss = date.getTime();
            Log.e("","");
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return tss;
    }

    public static long calculateTimeDiff(String startTime, String endTime){
        long startLong = timeStr2Timestemp(startTime);
        long endLong = timeStr2Timestemp(endTime);
        // Negative when endTime is earlier than startTime.
        long diffTime = endLong - startLong;
        return diffTime;
    }

}

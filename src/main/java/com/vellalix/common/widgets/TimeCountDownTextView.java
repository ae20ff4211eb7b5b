/*
 * Shows a once-per-second countdown toward an activity's start or end, drawing the day, hour,
 * minute and second fields as white digits on dark rounded backgrounds. String times go through
 * setTimeShow, which parses them and hands millisecond values to setTime. setTime picks the phase,
 * stores it in activeTimeState and runs a CountDownTimerUtil whose ticks pass through
 * getTimeAllText1 (phase, listener and title) and then setText1 (spans). When the wait for the
 * start runs out, setTime is called again from the start instant, so the same view then counts
 * down to the end. Only the latest timer is kept in the timer field, and setTime cancels the
 * previous one before starting another.
 */
package com.vellalix.common.widgets;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.CountDownTimerUtil;
import com.vellalix.common.tools.DisplayUtil;
import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 倒计时
 */
public class TimeCountDownTextView extends TextView {


    /**
     * 活动开始前
     */
    private int activeTimeState = ActiveTimeState.未开始.state;

    /**
     * 文字提示类型
     */
    private int tipsStrType = TipsStrType.详细提示.type;

    /**
     * 状态字符
     */
    public int stringState = ActiveStringState.普通活动.state;

    /**
     * 倒计时监听器
     */
    private TimeStateChangeListener listener;
    /**
     * Called only once per countdown, when the wait before the start runs out, so the host can
     * react to the activity having begun.
     */
    private LoadDataListener loadDataListener;

    /**
     * Replaced on each setTime call. Both setTime and setText(long, long, long) cancel the old
     * timer first, so two timers never write into this view at once.
     */
    public CountDownTimerUtil timer;

    /**
     * Phase codes kept in activeTimeState and passed to TimeStateChangeListener: 0 before the
     * start, 1 running, 2 ended. The view stores the int values, not the constants.
     */
    public enum ActiveTimeState {
        未开始(0),
        进行中(1),
        已结束(2);
        public int state = 0;

        private ActiveTimeState(int state) {
            this.state = state;
        }
    }

    /**
     * Values for setTipsStrType that choose the title shown before the time; 0, or any value other
     * than 1 or 2, gives a blank two-space title.
     */
    public enum TipsStrType {
        无提示(0),
        详细提示(1),
        简单提示(2);
        public int type = 0;

        private TipsStrType(int type) {
            this.type = type;
        }
    }

    /**
     * Only code 0 exists; setActiveString stores it in stringState.
     */
    public enum ActiveStringState {
        普通活动(0),
        ;
        public int state = 0;

        private ActiveStringState(int state) {
            this.state = state;
        }
    }

    public TimeCountDownTextView(Context context) {
        super(context);
    }

    public TimeCountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeCountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public TimeCountDownTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Receives the old and new phase codes. setTime's onFinish fires it, and getTimeAllText1 also
     * fires it, but only when the phase actually changes.
     */
    public interface TimeStateChangeListener {
        void onTimeStateChangeListener(int oldType, int newType);
    }

    public interface LoadDataListener {
        void onLoadDataListener();
    }

    /**
     * 设置当前时间和起始时间
     *
     * @param type
     * @param nowTime
     * @param startTime
     * @param endTime
     */
    public void setText(int type, String nowTime, String startTime, String endTime) {

        // Only these three promotion types get a countdown. Any other type hides the view and
        // leaves a running timer as it is.
        if (ApiConstants.PromotionType.限时惠.type != type &&
                ApiConstants.PromotionType.打折促销.type != type &&
                ApiConstants.PromotionType.组合产品.type != type) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            setTimeShow(nowTime, startTime, endTime);
        }
    }

    /**
     * 设置当前时间和起始时间
     *
     * @param nowTime
     * @param startTime
     * @param endTime
     */
    public void setText(String nowTime, String startTime, String endTime) {
        // Unlike the four-argument overload, this never changes visibility.
        setTimeShow(nowTime, startTime, endTime);
    }

    /**
     * 设置当前时间和起始时间
     *
     * @param nowTime
     * @param startTime
     * @param endTime
     */
    public void setText(long nowTime, long startTime, long endTime) {
        // This renders one frame only. No timer is started, so the text does not tick, and
        // listeners hear only what getTimeAllText1 reports. A running timer is cancelled so it
        // does not overwrite this frame.
        if (timer != null) {
            timer.cancel();
        }
        boolean isStart = true;
        long times = 0;
        // Before the start, the gap to startTime is shown with the not-started titles. From start
        // through end inclusive, the gap to endTime is shown. After that, a fixed ended text
        // replaces the countdown.
        if (nowTime < startTime) {
            isStart = false;
            times = startTime - nowTime;
            activeTimeState = ActiveTimeState.未开始.state;
        } else {
            //活动将开始，设置为正在进行中
            if (nowTime >= startTime && nowTime <= endTime) {
                times = endTime - nowTime;
                activeTimeState = ActiveTimeState.进行中.state;

            } else {
                // No spans and no listener call here, so the phase changes to ended silently.
                super.setText("该活动已结束！");
                activeTimeState = ActiveTimeState.已结束.state;
                return;
            }
        }
        setText1(getTimeAllText1(isStart, times));
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    public void setTimeStateChangeListener(TimeStateChangeListener listener) {
        this.listener = listener;
    }

    public void setLoadDataListener(LoadDataListener listener) {
        this.loadDataListener = listener;
    }


    /**
     * 设置倒计时
     *
     * @param nowTime
     * @param startTime
     * @param endTime
     */
    private void setTimeShow(String nowTime, String startTime, String endTime) {
        // Both the current time and the activity times are read with this pattern in the default
        // time zone, so their differences stay consistent.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // An empty nowTime falls back to the device clock, formatted and then parsed back, which
        // drops the milliseconds.
        if (StringUtil.isEmpty(nowTime)) {
            nowTime = formatter.format(new Date());
        }
        long startTimeL = 0;
        long endTimeL = 0;
        long nowTimeL = 0;
        // A parse failure stops at the failing field and leaves it and the later ones at 0. For
        // example, a bad startTime yields start 0 and end 0, so any positive now is past the end
        // and the ended text shows.
        try {
            Date nowDate = formatter.parse(nowTime);
            nowTimeL = nowDate.getTime();
            nowDate = formatter.parse(startTime);
            startTimeL = nowDate.getTime();
            nowDate = formatter.parse(endTime);
            endTimeL = nowDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        setTime(nowTimeL, startTimeL, endTimeL, this);
    }

    /**
     * Splits ms into whole days, hours, minutes and seconds using remainders; for example,
     * 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second. For non-negative ms the result
     * holds all four fields with the day mark and colon separators, the layout that setText1's
     * fixed offsets depend on.
     */
    public static String getTime(long ms) {
        final long dayms = 24 * 60 * 60 * 1000;
        final long hourms = 60 * 60 * 1000;
        final long minutems = 60 * 1000;
        final long secondms = 1000;

        long day = ms / dayms;
        long hour = (ms % dayms) / hourms;
        long minute = (ms % hourms) / minutems;
        long second = (ms % minutems) / secondms;
        StringBuilder sb = new StringBuilder();

        sb.append(StringUtil.twoDigits((int) day) + " 天 ");
        if (hour >= 0) {
            sb.append(StringUtil.twoDigits((int) hour) + " : ");
        }
        if (minute >= 0) {
            sb.append(StringUtil.twoDigits((int) minute) + " : ");
        }
        if (second >= 0) {
            sb.append(StringUtil.twoDigits((int) second));
        }
        return sb.append("").toString();
    }

    /**
     * 设置时间
     *
     * @param nowTime
     * @param startTimeL
     * @param endTimeL
     */
    private void setTime(long nowTime, final long startTimeL, final long endTimeL, final TextView tv_time) {
        // -1 is only a starting value; every path that reaches the timer assigns times.
        Long times = -1l;
        final boolean isStart;
        if (nowTime < startTimeL) {
            isStart = false;
            times = startTimeL - nowTime;
            activeTimeState = ActiveTimeState.未开始.state;
        } else {
            //活动将开始，设置为正在进行中
            if (nowTime >= startTimeL && nowTime <= endTimeL) {
                isStart = true;
                times = endTimeL - nowTime;
                activeTimeState = ActiveTimeState.进行中.state;
            } else {
                // The ended branch also stops a running timer, so it cannot later overwrite the
                // ended text.
                if (timer != null) {
                    timer.cancel();
                }
                super.setText("该活动已结束！");
                activeTimeState = ActiveTimeState.已结束.state;
                return;
            }
        }
        // Cancelling here keeps a single live timer even when setTime runs again from onFinish or
        // from a new setText call.
        if (timer != null) {
            timer.cancel();
        }
        // The 1000 ms interval drives the once-per-second refresh; times is the total span being
        // counted down.
        timer = new CountDownTimerUtil(times, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //注销倒计时，防止多次刷新
                Activity context = null;
                // Ticks stop and the timer cancels itself once the hosting Activity is finishing.
                // With a non-Activity context this check is skipped and ticks continue.
                if(getContext() instanceof Activity){
                    context = (Activity) getContext();
                    if (context!=null && context.isFinishing()) {
                        cancel();
                        return;
                    }
                }
                TimeNameModel timeNameModel = getTimeAllText1(isStart, millisUntilFinished);

                setText1(timeNameModel);
            }

            @Override
            public void onFinish() {
                Log.i("TimeCountDown", "isStart " + isStart);
                // The wait for the start is over, so listeners hear not-started to running. The
                // state is set before restarting, so the new timer's ticks find running already
                // and getTimeAllText1 does not report the same change again.
                if (!isStart) {
                    if (listener != null) {
                        listener.onTimeStateChangeListener(ActiveTimeState.未开始.state, ActiveTimeState.进行中.state);
                    }
                    if (loadDataListener != null) {
                        loadDataListener.onLoadDataListener();
                    }
                    activeTimeState = ActiveTimeState.进行中.state;
                    tv_time.setText("该活动已开始！");
                    // Re-enters setTime with now equal to start. That lands in the running branch
                    // and counts down the full span endTimeL minus startTimeL, replacing this
                    // timer.
                    setTime(startTimeL, startTimeL, endTimeL, tv_time);

                } else {
                    // The end is reached: the phase becomes ended and the ended text stays, since
                    // no new timer is started.
                    if (listener != null) {
                        listener.onTimeStateChangeListener(ActiveTimeState.进行中.state, ActiveTimeState.已结束.state);
                    }
                    activeTimeState = ActiveTimeState.已结束.state;
                    tv_time.setText("该活动已结束！");
                }
            }
        }.start();
    }

    /**
     * 获得全部时间的字符
     *
     * @param isStart
     * @param millisUntilFinished
     * @return
     */
    private TimeNameModel getTimeAllText1(boolean isStart, long millisUntilFinished) {
        String title, time;
        // Also keeps activeTimeState in step with isStart, notifying the listener only on a real
        // change, so repeated ticks in the same phase send nothing.
        if (isStart) {
            if (activeTimeState != ActiveTimeState.进行中.state && listener != null) {
                listener.onTimeStateChangeListener(activeTimeState, ActiveTimeState.进行中.state);
            }
            activeTimeState = ActiveTimeState.进行中.state;
            if (tipsStrType == TipsStrType.详细提示.type) {
                title = "距离活动结束剩余  ";
                time = getTime(millisUntilFinished);
            } else if (tipsStrType == TipsStrType.简单提示.type) {
                title = "抢购仅剩  ";
                time = getTime(millisUntilFinished);
            } else {
                title = "  ";
                time = getTime(millisUntilFinished);
            }
        } else {
            if (activeTimeState != ActiveTimeState.未开始.state && listener != null) {
                listener.onTimeStateChangeListener(activeTimeState, ActiveTimeState.未开始.state);
            }
            activeTimeState = ActiveTimeState.未开始.state;
            if (tipsStrType == TipsStrType.详细提示.type) {
                title = "距离活动开始剩余  ";
                time = getTime(millisUntilFinished);
            } else if (tipsStrType == TipsStrType.简单提示.type) {
                title = "距开始  ";
                time = getTime(millisUntilFinished);
            } else {
                title = "  ";
                time = getTime(millisUntilFinished);
            }
        }
        TimeNameModel timeNameModel = new TimeNameModel();
        timeNameModel.setTitle(title);
        timeNameModel.setTime(time);
        return timeNameModel;
    }

    /**
     * 设置文字，为不同颜色做处理
     *
     * @param timeNameModel
     */
    private void setText1(TimeNameModel timeNameModel) {
        String title, time;
        title = timeNameModel.getTitle();
        time = timeNameModel.getTime();
        // n1 is the index just past the day mark inside time. With time laid out as two-digit day,
        // space, day mark, space, hour, colon, minute, colon, second, n1 is 4.
        int n1 = time.indexOf("天") + 1;
        // Text without the day mark is set as it is, with no spans.
        if ((title + time).indexOf("天") == -1) {
            super.setText(title + time);
        } else {
            SpannableStringBuilder ss = new SpannableStringBuilder(title + time);
            int m0 = title.length();
            // Offsets traced with title length m0 and time "DD 天 HH : MM : SS", end exclusive: day
            // digits m0..m0+2, day mark m0+3, hour m0+5..m0+7, minute m0+10..m0+12, second
            // m0+15..m0+17. Each digit pair gets white text on a black rounded background, and the
            // title and separators are gray.
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_gray)),
                    0, m0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.WHITE),
                    title.length(), (title + time).indexOf("天") - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new RadiusBackgroundSpan(Color.argb(255, 0, 0, 0), (int) DisplayUtil.dp2px(2)),
                    title.length(), (title + time).indexOf("天") - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_gray)),
                    (title + time).indexOf("天"), (title + time).indexOf("天") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.WHITE),
                    m0 + n1 + 1, n1 + m0 + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new RadiusBackgroundSpan(Color.argb(255, 0, 0, 0), (int) DisplayUtil.dp2px(2)),
                    m0 + n1 + 1, n1 + m0 + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_gray)),
                    m0 + n1 + 3 + 1, n1 + m0 + 6 + 3 + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.WHITE),
                    m0 + n1 + 3 + 3, m0 + n1 + 5 + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new RadiusBackgroundSpan(Color.argb(255, 0, 0, 0), (int) DisplayUtil.dp2px(2)),
                    m0 + n1 + 3 + 3, n1 + m0 + 5 + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_gray)),
                    m0 + n1 + 6 + 3, n1 + m0 + 6 + 3 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.WHITE),
                    m0 + n1 + 6 + 5, m0 + n1 + 8 + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new RadiusBackgroundSpan(Color.argb(255, 0, 0, 0), (int) DisplayUtil.dp2px(2)),
                    m0 + n1 + 6 + 5, n1 + m0 + 8 + 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // setText(ss) resolves to TextView's CharSequence overload, not this class's time
            // overloads; the base text colour is then set to white.
            setText(ss);
            super.setTextColor(Color.WHITE);
        }
    }


    /**
     * 获取活动状态
     *
     * @return
     */
    public int getActiveTimeState() {
        return activeTimeState;
    }

    /**
     * 设置提示类型
     *
     * @param tipsStrType
     */
    public void setTipsStrType(int tipsStrType) {
        // Read on each tick, so a change takes effect on the next render without restarting the
        // timer.
        this.tipsStrType = tipsStrType;
    }

    /**
     * 设置状态字符
     *
     * @param stringState
     */
    public void setActiveString(int stringState) {
        this.stringState = stringState;
    }

    /**
     * Keeps the title apart from the formatted time because setText1 uses the title's length as
     * the base offset of every span.
     */
    public class TimeNameModel {
        private String title;
        private String time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}

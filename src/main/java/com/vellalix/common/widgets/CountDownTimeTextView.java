/*
 * Shows a countdown in a TextView, driven by one of two independent CountDownTimer fields that
 * tick once per second. The Source-based setTime and its overload count from beginTime to endTime
 * plus deliverTime minutes, style each tick with spans chosen by Source, and are cancelled by
 * stop(). The enterTime/fireTime setTime overloads count to fireTime plus the orderPayExpireTime
 * setting, show plain text chosen by type, and are cancelled by cancelTimer(). Both paths parse
 * yyyy-MM-dd HH:mm:ss, hide the view on finish and forward ticks and finish to an optional
 * OnTimeListener.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.vellalix.common.tools.DisplayUtil;
import com.vellalix.common.tools.SPStorage;
import com.alvovo.tools.utils.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CountDownTimeTextView extends TextView {
    /**
     * Timer of the Source-based setTime, replaced on each such call and cancelled only there and
     * in stop().
     */
    private CountDownTimer timer;
    /**
     * Timer of the enterTime/fireTime setTime, cancelled only there and in cancelTimer(),
     * independent of timer.
     */
    private CountDownTimer timer2;
    /**
     * Values for the type argument; only TEXT_TYPE_MM_SS is tested, so any other value gets the
     * minute-or-second notice text.
     */
    public final static int TEXT_TYPE_MM_SS = 0;
    public final static int TEXT_TYPE_ORDER = 1;

    public CountDownTimeTextView(Context context) {
        super(context);
        initViews(context);
    }

    public CountDownTimeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CountDownTimeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public CountDownTimeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
    }

    /**
     * The duration is end plus deliverTime minutes minus begin; e.g. begin 10:00:00, end 10:30:00
     * and deliverTime 15 give 2,700,000 ms, a 45-minute countdown. A ParseException is only
     * printed, and the timer is then built from whatever values were set before it was thrown.
     */
    public void setTime(Source source, String beginTime, String endTime, int deliverTime, final OnTimeListener listener) {
        long begin = 0;
        long end = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            begin = sdf.parse(beginTime).getTime();
            end = sdf.parse(endTime).getTime();
            end = end + deliverTime * 60 * 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Each call cancels the running timer and builds a new one with this call's duration,
        // source and listener.
        if (timer != null) timer.cancel();
        {
            timer = new CountDownTimer(end - begin, 1000) {

                @Override
                public void onTick(long l) {
                    // Each Source constant has its own renderer, and the view turns visible on the
                    // first tick rather than when the timer is created.
                    if (source == Source.订单提交完成) {
                        setTextSpRadius4(l);
                    } else if (source == Source.默认) {
                        setTextSp(l);
                    }
                    setVisibility(VISIBLE);
                    if (listener != null) {
                        listener.onTick();
                    }
                }

                @Override
                public void onFinish() {
                    // Hides the view before notifying the listener, the reverse of the order in
                    // the other setTime.
                    setVisibility(GONE);
                    if (listener != null) {
                        listener.onFinish();
                    }
                }
            };
        }
        timer.start();
    }

    /**
     * Uses Source.默认, so ticks are drawn by setTextSp.
     */
    public void setTime(String beginTime, String endTime, int deliverTime, final OnTimeListener listener) {
        setTime(Source.默认, beginTime, endTime, deliverTime, listener);
    }

    /**
     * Splits the remaining milliseconds into zero-padded minutes and seconds; e.g. l = 125,000
     * gives "02:05", rewritten as " 02  :  05 " (11 characters).
     */
    private void setTextSp(long l) {
        String time = String.format(Locale.US, "%02d:%02d", l / 1000 / 60, l / 1000 % 60);
        time = " " + time.split(":")[0] + "  :  " + time.split(":")[1] + " ";
        SpannableStringBuilder style = new SpannableStringBuilder(time);
        // Offsets fit two-digit minutes, i.e. l under 6,000,000 ms: 0-4 is " 02 ", 4-7 is " : ",
        // 7-11 is " 05 ".
        style.setSpan(new BackgroundColorSpan(Color.argb(255, 76, 76, 76)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.argb(255, 0, 0, 0)), 4, 7, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new BackgroundColorSpan(Color.argb(255, 76, 76, 76)), 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(style);
    }

    /**
     * Same split without outer padding; e.g. l = 65,000 gives "01 : 05", seven characters.
     */
    private void setTextSpRadius4(long l) {
        String time = String.format(Locale.US, "%02d:%02d", l / 1000 / 60, l / 1000 % 60);
        time = time.split(":")[0] + " : " + time.split(":")[1];
        SpannableStringBuilder style = new SpannableStringBuilder(time);
        // Offsets fit two-digit minutes: 0-2 is the minutes, 2-5 is " : ", 5-7 is the seconds.
        style.setSpan(new BackgroundColorSpan(Color.parseColor("#000000")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //分钟、秒数字使用圆角背景
        style.setSpan(new RadiusBackgroundSpan(Color.parseColor("#000000"), (int) DisplayUtil.dp2px(2.0F)), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        style.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 2, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new BackgroundColorSpan(Color.parseColor("#000000")), 5, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new RadiusBackgroundSpan(Color.parseColor("#000000"), (int) DisplayUtil.dp2px(2.0F)), 5, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        setText(style);
    }

    /**
     * Affects only timer; a countdown from the enterTime/fireTime setTime keeps running, and
     * visibility is left alone when no timer exists.
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
            setVisibility(GONE);
        }
    }

    /**
     * Cancels timer2 without changing visibility, so the last tick's text stays shown.
     */
    public void cancelTimer() {
        if (timer2 != null) {
            timer2.cancel();
        }
    }

    /**
     * Uses TEXT_TYPE_MM_SS.
     */
    public void setTime(String enterTime, String fireTime, CountDownTimeTextView.OnTimeListener listener) {
        setTime(enterTime, fireTime, listener, 0);
    }

    public void setTime(String enterTime, String fireTime, CountDownTimeTextView.OnTimeListener listener, int type) {
        // When StringUtil.isEmpty holds for enterTime, the view is hidden and no timer starts. fireTime
        // is not checked here.
        if (StringUtil.isEmpty(enterTime)) {
            setVisibility(GONE);
        } else {
            // Minutes added to fireTime; e.g. equal enter and fire times with 15 give a 900,000 ms
            // countdown.
            int time = SPStorage.getAppSetting(getContext()).orderPayExpireTime;
            long enter = 0;
            long fire = 0;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                enter = sdf.parse(enterTime).getTime();
                fire = sdf.parse(fireTime).getTime();
                fire = fire + time * 60 * 1000;
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The old timer2 is cancelled before the sign check, so even a negative duration stops
            // the earlier countdown.
            if (timer2 != null) {
                timer2.cancel();
            }

            // Only a negative duration hides; zero still makes the view visible and starts a
            // timer.
            if (fire - enter < 0) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
                timer2 = new CountDownTimer(fire - enter, 1000) {
                    @Override
                    public void onTick(long l) {
                        // Chosen on every tick from the captured type argument.
                        switch (type) {
                            case TEXT_TYPE_MM_SS:
                                setTextSpToMiniteAndSecond(l);
                                break;
                            default:
                                setTextSpToMinite(l);
                                break;
                        }
                        if (listener != null) {
                            listener.onTick();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Notifies the listener before hiding the view.
                        if (listener != null) {
                            listener.onFinish();
                        }
                        setVisibility(GONE);
                    }
                }.start();
            }
        }
    }

    public interface OnTimeListener {
        void onTick();

        void onFinish();
    }

    /**
     * Whole minutes and leftover seconds, each followed by a fixed unit character, without zero
     * padding.
     */
    private void setTextSpToMiniteAndSecond(long l) {
        setText((int) (l / 1000 / 60) + "\u5206" + (int) (l / 1000 % 60) + "\u79d2");
    }

    /**
     * Shows only whole minutes while at least one is left; e.g. l = 61,000 shows 1 and l = 59,000
     * switches to 59 with the seconds wording.
     */
    private void setTextSpToMinite(long l) {
        int min = (int) (l / 1000 / 60);
        if (min > 0) {
            setText("(" + (int) (l / 1000 / 60) + "\u5206\u949f\u540e\u5c06\u53d6\u6d88)");
        } else {
            setText("(" + (int) (l / 1000 % 60) + "\u79d2\u540e\u5c06\u53d6\u6d88)");
        }
    }

    /**
     * Picks the span style used in onTick; each constant also stores an int code.
     */
    public enum Source {
        默认(0), 订单提交完成(1);
        int source;

        Source(int source) {
            this.source = source;
        }
    }
}

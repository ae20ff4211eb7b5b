/*
 * Plain stand-in for the pay SDK's resend countdown: one 60-second countdown per kind of SMS,
 * kept across pages, telling its listener each second and at the end.
 */
package com.zenbevio.secure.widget;

import android.os.CountDownTimer;
import android.util.SparseArray;

public class SendSmsTimeCount extends CountDownTimer {

    public interface OnTimeTick {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private static final long TOTAL = 60 * 1000L;
    private static final SparseArray<SendSmsTimeCount> counts = new SparseArray<>();

    private boolean finished = true;
    private OnTimeTick listener;

    private SendSmsTimeCount() {
        super(TOTAL, 1000L);
    }

    public static synchronized SendSmsTimeCount getTimeCount(int type) {
        SendSmsTimeCount count = counts.get(type);
        if (count == null) {
            count = new SendSmsTimeCount();
            counts.put(type, count);
        }
        return count;
    }

    public void setTimeTickListener(OnTimeTick listener) {
        this.listener = listener;
    }

    public boolean isFinish() {
        return finished;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        finished = false;
        if (listener != null) {
            listener.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        finished = true;
        if (listener != null) {
            listener.onFinish();
        }
    }
}

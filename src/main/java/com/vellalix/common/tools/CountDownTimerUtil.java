package com.vellalix.common.tools;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * A countdown on the main thread that calls {@link #onTick(long)} every interval and
 * {@link #onFinish()} at the end. Unlike the system's CountDownTimer on older systems,
 * {@link #cancel()} also stops it when called from inside onTick.
 */
public abstract class CountDownTimerUtil {

    private static final int MSG = 1;

    private final long millisInFuture;
    private final long countdownInterval;
    private long stopTimeInFuture;
    private boolean cancelled = false;

    public CountDownTimerUtil(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countdownInterval = countDownInterval;
    }

    public synchronized final void cancel() {
        cancelled = true;
        handler.removeMessages(MSG);
    }

    /**
     * Starts (or restarts) the countdown; a length of 0 or less finishes at once.
     */
    public synchronized final CountDownTimerUtil start() {
        handler.removeMessages(MSG);
        cancelled = false;
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(MSG));
        return this;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            synchronized (CountDownTimerUtil.this) {
                if (cancelled) {
                    return;
                }
                final long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    onFinish();
                    return;
                }
                long lastTickStart = SystemClock.elapsedRealtime();
                onTick(millisLeft);
                // onTick may have cancelled the countdown
                if (cancelled) {
                    return;
                }
                long lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart;
                long delay;
                if (millisLeft < countdownInterval) {
                    // the last tick comes at the end
                    delay = Math.max(millisLeft - lastTickDuration, 0);
                } else {
                    // a slow onTick skips to the next whole interval
                    delay = countdownInterval - lastTickDuration;
                    while (delay < 0) {
                        delay += countdownInterval;
                    }
                }
                sendMessageDelayed(obtainMessage(MSG), delay);
            }
        }
    };
}

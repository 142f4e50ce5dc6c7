package com.galmera.diandianmanagea.ui.index.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Countdown text showing the time left as mm:ss; the listener is called when it reaches 00:00.
 */
public class TimeCountView extends TextView {

    public interface OnTimeFinishListener {
        void onFinish();
    }

    private OnTimeFinishListener onTimeFinishListener;
    private CountDownTimer timer;

    public TimeCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTimeFinishListener(OnTimeFinishListener onTimeFinishListener) {
        this.onTimeFinishListener = onTimeFinishListener;
    }

    /**
     * Counts down from millis. A new start replaces a running countdown.
     */
    public void start(long millis) {
        if (timer != null) {
            timer.cancel();
        }
        showTime(millis);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                showTime(0);
                if (onTimeFinishListener != null) {
                    onTimeFinishListener.onFinish();
                }
            }
        }.start();
    }

    private void showTime(long millis) {
        // Rounded up, so 5 minutes shows 05:00 at the start and 00:00 only at the end.
        long seconds = (millis + 999) / 1000;
        setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A closed screen must not run the finish action later.
        if (timer != null) {
            timer.cancel();
        }
    }
}

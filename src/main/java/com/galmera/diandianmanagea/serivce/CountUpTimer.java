/*
 * Counts elapsed time upward. After start, a background java.util.Timer adds the interval to a
 * running total every interval milliseconds and posts a message to a main-looper Handler, which
 * passes that total to the subclass's onTick on the main thread.
 */
package com.galmera.diandianmanagea.serivce;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public abstract class CountUpTimer {
    private long count = 0;

    private Timer timer;
    private int interval;

    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CountUpTimer.this.onTick(count);
        }
    };

    public CountUpTimer(int interval){
        this.interval=interval;
        timer=new Timer();
    }

    public CountUpTimer start(){
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The first run happens at once, so with interval 1000 ticks report 1000, 2000,
                // 3000, and 1000 is reported at time zero.
                count+= interval;
                handler.obtainMessage().sendToTarget();
            }
        },0, interval);
        return CountUpTimer.this;
    }

    public abstract void onTick(long millisUntilElapsed);

    public void cancel(){
        timer.cancel();
        timer = null;
    }
}

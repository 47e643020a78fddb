/*
 * Runs a second-by-second countdown on an Android CountDownTimer and reports each tick and the end
 * to a CountDownListener, or, when none is set, to textView as "Ns" and then a finish string. The
 * constructor builds the timer. start rebuilds it if reset discarded it. reset also drops the
 * listener and textView.
 */
package app.ui.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

import cn.rongcloud.im.R;

public class CountDownHelper {

    public TextView textView;
    private final int tick = 990;
    public final int durationSeconds;
    public CountDownTimer timer;
    public CountDownListener listener;
    public CountDownHelper(TextView textView, int durationSeconds) {
        this.textView = textView;
        this.durationSeconds = durationSeconds;
        createTimer();
    }

    public final void createTimer() {
        if(timer==null){
            // durationSeconds * 1000 is computed in int before widening to long, so durations
            // above 2147483 seconds overflow.
            timer = new CountDownTimer(durationSeconds * 1000, tick) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Adding 15 ms before dividing absorbs small scheduling lag: for 60 s the
                    // first tick arrives near 59995 ms, and (59995 + 15) / 1000 gives 60 rather
                    // than 59.
                    int second = (int)((millisUntilFinished + 15)/1000);
                    if(listener!=null){
                        listener.onTick2(second);
                    }else if(textView!=null){
                        textView.setText(second+"s");
                    }
                }

                @Override
                public void onFinish() {
                    if(listener!=null){
                        listener.onFinish2();
                    }else if(textView!=null){
                        textView.setText(textView.getResources().getString(R.string.xui_count_down_finish));
                    }

                }
            };
        }
    }

    public void reset(){
        if(timer!=null){
            timer.cancel();
            timer = null;
        }
        // After this, the callbacks do nothing until a listener is set or textView is reassigned,
        // because both stay null.
        listener = null;
        textView = null;
    }

    public void start() {
        createTimer();
        timer.start();
    }

    public interface CountDownListener{
        /**
         * 定时器结束回调
         */
        void onFinish2();

        /**
         * 定时器回调
         * @param second
         */
        void onTick2(int second);
    }
}

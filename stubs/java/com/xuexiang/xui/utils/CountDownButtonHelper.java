// Stand-in for XUI (com.xuexiang.xui): counts down on a TextView once a second. Each tick shows
// "Ns" (or goes to the listener); at the end the view shows R.string.xui_count_down_finish and is
// enabled again (or the listener hears onFinished). setClickFinish makes a click on the view end
// the count at once, as a "skip" button does.
package com.xuexiang.xui.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.xuexiang.xui.R;

public class CountDownButtonHelper {

    public interface OnCountDownListener {
        void onCountDown(int time);

        void onFinished();
    }

    private final TextView mButton;
    private final CountDownTimer mTimer;
    private OnCountDownListener mListener;
    private boolean mRunning;
    private boolean mClickFinish;

    /**
     * @param button        the view that shows the count
     * @param countDownTime the length of the count in seconds
     */
    public CountDownButtonHelper(TextView button, int countDownTime) {
        mButton = button;
        mTimer = new CountDownTimer(countDownTime * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adds 15 ms so a tick that lands just under a whole second still shows it.
                int seconds = (int) ((millisUntilFinished + 15) / 1000);
                if (mListener != null) {
                    mListener.onCountDown(seconds);
                } else {
                    mButton.setText(seconds + "s");
                }
            }

            @Override
            public void onFinish() {
                finish();
            }
        };
    }

    public void setOnCountDownListener(OnCountDownListener listener) {
        mListener = listener;
    }

    /** The view stays disabled while counting, unless a click is meant to end the count. */
    public void start() {
        mButton.setEnabled(mClickFinish);
        mRunning = true;
        mTimer.start();
    }

    public void setClickFinish() {
        mClickFinish = true;
        mButton.setEnabled(true);
        mButton.setOnClickListener(v -> {
            if (mRunning) {
                mTimer.cancel();
                finish();
            }
        });
    }

    private void finish() {
        mRunning = false;
        mButton.setEnabled(true);
        if (mListener != null) {
            mListener.onFinished();
        } else {
            mButton.setText(mButton.getResources().getString(R.string.xui_count_down_finish));
        }
    }

    /** Stops the count without telling the listener. */
    public void recycle() {
        mRunning = false;
        mTimer.cancel();
    }
}

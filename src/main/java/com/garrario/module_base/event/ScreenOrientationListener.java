/*
 * Turns raw OrientationEventListener angles into four coarse values and reports a value to the
 * listener only after reading it twice in a row. getOrientation does the bucketing, and
 * onOrientationChanged keeps the last value and a counter.
 */
package com.garrario.module_base.event;

import android.content.Context;
import android.util.Log;
import android.view.OrientationEventListener;

public class ScreenOrientationListener extends OrientationEventListener {

    private final static String TAG = ScreenOrientationListener.class.getSimpleName();

    private Context mContext;
    private int counter = 0;
    private int mOrientation;

    private OnOrientationChangedListener mOnOrientationChangedListener;

    public ScreenOrientationListener(Context context) {
        super(context);
        mContext = context;
        counter = 0;
    }

    /**
     * 获取屏幕旋转角度
     */
    public int getOrientation(int nOrientation) {
        // Angles within 10 degrees of 0, 90, 180 or 270 move a quarter turn on. For example, a raw
        // 95 returns 180 and a raw 270 returns 0. Anything else, such as 45, returns -1, which the
        // caller ignores.
        if (nOrientation == ORIENTATION_UNKNOWN) {
            return -1;
        }
        if (nOrientation > 350 || nOrientation < 10) { // 0度
            nOrientation = 90;
        } else if (nOrientation > 80 && nOrientation < 100) { // 90度
            nOrientation = 180;
        } else if (nOrientation > 170 && nOrientation < 190) { // 180度
            nOrientation = 270;
        } else if (nOrientation > 260 && nOrientation < 280) { // 270度
            nOrientation = 0;
        } else {
            return -1;
        }
        return nOrientation;
    }


    @Override
    public void onOrientationChanged(int orientation) {
        orientation = getOrientation(orientation);
        if (orientation == -1) {
            return;
        }
        // A new value sets the counter to 1. The next identical reading resets it to 0 and
        // notifies, and later identical readings do nothing. Because mOrientation starts at 0, a
        // first stable value of 0 is not reported.
        if (mOrientation != orientation) {
            mOrientation = orientation;
            counter = 1;
        } else {
            if (counter >= 1) {
                counter = 0;
                if (mOnOrientationChangedListener != null) {
                    mOnOrientationChangedListener.onOrientationChanged(mOrientation);
                    Log.d(TAG, "ScreenOrientationListener onOrientationChanged orientation=" + mOrientation);
                }
            } else if (counter > 0){
                counter++;
            }
        }
    }

    public void setOnOrientationChangedListener(OnOrientationChangedListener l) {
        mOnOrientationChangedListener = l;
    }

    public interface OnOrientationChangedListener {
        void onOrientationChanged(int orientation);
    }

}

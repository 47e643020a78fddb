/*
 * Turns raw sensor angles into one of four rotation values and notifies OnRotationListener only
 * after two consecutive readings land in the same bucket. Readings within 10 degrees of 0, 90, 180
 * and 270 map to 90, 180, 270 and 0. Any other reading, including the unknown value -1, is
 * ignored.
 */
package app.orientation;

import app.util.AppUtils;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * 屏幕方向监听器
 * <p>
 * 只有连续两次回调落在同一方向区间时，才通知监听器。
 */
public class ScreenOrientationListener extends OrientationEventListener {

    public final static String TAG = ScreenOrientationListener.class.getSimpleName();

    /**
     * 方向
     */
    public int orientation;
    /**
     * 稳定计数
     */
    public int stableCount = 0;
    /**
     * 方向改变监听器
     */
    public OnRotationListener listener;

    public ScreenOrientationListener(Context context) {
        super(context);
        stableCount = 0;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        int rotation = -1;
        if(orientation !=-1){
            if (orientation > 350 || orientation < 10) { //接近0度时，记为90度
                rotation = 90;
            }else if(orientation > 80 && orientation < 100){
                rotation = 180;
            }else if(orientation > 170 && orientation < 190){
                rotation = 270;
            }else if(orientation > 260 && orientation < 280){
                rotation = 0;
            }
        }
        if (rotation == -1) return;
        // A new bucket is recorded with count 1. The next reading in it fires the listener and
        // resets the count to 0, so further readings there stay silent until the bucket changes.
        // For example, readings 5 then 7 give one call with 90.
        if (this.orientation != rotation) {
            this.orientation = rotation;
            stableCount = 1;
        } else {
            if (stableCount >= 1) {
                stableCount = 0;
                if (listener != null) {
                    listener.onRotation(this.orientation);
                    AppUtils.logDebugWithValue(AppUtils.stringToBuilder("ScreenOrientationListener onOrientationChanged orientation="),
                            this.orientation, TAG);
                }
            } else if (stableCount > 0) {
                stableCount++;
            }
        }
    }

    public interface OnRotationListener {
        void onRotation(int degree);
    }

}

/*
 * Maps raw sensor angles to four orientation values and reports a change only once it has settled.
 * onOrientationChanged converts each reading with getOrientation and drops readings that fall
 * between the windows. It uses mOrientation and counter to notify the listener after two
 * consecutive readings land in the same new window.
 */
package com.garrario.module_base.callback;

import android.content.Context;
import android.util.Log;
import android.view.OrientationEventListener;

public class ScreenOrientationListener extends OrientationEventListener {
    private static final String TAG = ScreenOrientationListener.class.getSimpleName();
    private Context mContext;
    /**
     * This starts at 0, so a first settled reading that maps to 0 (260 to 280 degrees) is not
     * reported.
     */
    private int mOrientation;
    private OnOrientationChangedListener mOnOrientationChangedListener;
    /**
     * 此处设置只是一个过滤作用，保证在设备方向变化停止后才去进行判断
     */
    private int counter = 0;

    public ScreenOrientationListener(Context context) {
        super(context);
        this.mContext = context;
        counter = 0;
    }

    /**
     * 将传感器角度映射为方向值，不在任何区间内时返回-1
     */
    public int getOrientation(int degrees) {
        // Readings in the gaps between the windows, such as 45, stay -1, so in-between tilts are
        // ignored.
        int orientation = -1;

        if (degrees == -1) {    // 手机平放时获取的是-1,保持当前方向不变
        } else if (degrees > 350 || degrees < 10) {
            //0度：手机顶部向上
            orientation = 90;
        } else if (degrees > 80 && degrees < 100) {
            //90度：手机顶部向右
            orientation = 180;
        } else if (degrees > 170 && degrees < 190) {
            //180度：手机顶部向下
            orientation = 270;
        } else if (degrees > 260 && degrees < 280) {
            //270度：手机顶部向左
            orientation = 0;
        }
        return orientation;
    }

    @Override
    public void onOrientationChanged(int degrees) {
        int orientation = this.getOrientation(degrees);
        if (orientation == -1) {
            return;
        }
        if (mOrientation != orientation) {
            //此时方向发生变化，记录新方向并开始计数
            mOrientation = orientation;
            counter = 1;
        } else {
            //此时方向未发生变化，方向已停止旋转，通知监听者
            if (counter >= 1) {
                // For example, readings 85 then 88 both map to 180. The first sets counter to 1
                // and the second reaches this line and notifies once. Further 180 readings do
                // nothing until the window changes.
                counter = 0;
                if (mOnOrientationChangedListener != null) {
                    mOnOrientationChangedListener.onOrientationChanged(mOrientation);
                    Log.d(TAG, "ScreenOrientationListener onOrientationChanged orientation=" + mOrientation);
                }
            } else if (counter > 0) {
                counter++;
            }
        }
    }

    public void setOnOrientationChangedListener(OnOrientationChangedListener onOrientationChangedListener) {
        this.mOnOrientationChangedListener = onOrientationChangedListener;
    }


    public interface OnOrientationChangedListener {
        void onOrientationChanged(int orientation);
    }

}

/*
 * Forwards device rotation to the video page as AppChangeScreenAngle calls. The activity's
 * orientationEnabled flag acts as a latch, so each change of position is sent once.
 */
package app.web.bridge;

import android.content.Context;
import android.view.OrientationEventListener;

import com.garrario.module_base.web.VideoWebActivity;

public class VideoOrientationListener extends OrientationEventListener {
    public final VideoWebActivity videoActivity;

    public VideoOrientationListener(VideoWebActivity activity, Context context, int rate) {
        super(context, rate);
        this.videoActivity = activity;
    }

    /**
     * orientation is in degrees, 0 to 359, clockwise from the natural orientation.
     */
    @Override
    public void onOrientationChanged(int orientation) {

        // Readings with no usable angle, such as a device lying flat, are ignored.
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }

        /**
         * 或者优化判断过程
         * 四个方向判断就可以了
         1、上
         2、下
         3、左
         4、右
         */
        if (orientation < 100 && orientation > 80) {
            //左
            if (videoActivity.orientationEnabled) {
                // The bands are exclusive: only 81 to 99 sends "2", and only 261 to 279 sends "0".
                // Either one clears the flag, so further sideways readings send nothing until an
                // upright band sets it again.
                videoActivity.webAgent.getJsAccessEntrace().quickCallJs("AppChangeScreenAngle", "2");
                videoActivity.orientationEnabled = false;
            }
        } else if (orientation < 280 && orientation > 260) {
            //右
            if (videoActivity.orientationEnabled) {
                videoActivity.webAgent.getJsAccessEntrace().quickCallJs("AppChangeScreenAngle", "0");
                videoActivity.orientationEnabled = false;
            }
        }

        // Both checks run on every reading, but their bands never overlap, so one reading makes at
        // most one call. Example: 90 with the flag set sends "2"; 45 then sends nothing; 5 lies
        // outside 10 to 350, so it sends "1" and sets the flag; 180 also sends "1", but only while
        // the flag is clear.
        if (orientation >= 10 && orientation <= 350) {
            if (orientation < 190 && orientation > 170) {
                //下
                if (!videoActivity.orientationEnabled) {
                    videoActivity.webAgent.getJsAccessEntrace().quickCallJs("AppChangeScreenAngle", "1");
                    videoActivity.orientationEnabled = true;
                }
            }
        } else {
            //上
            if (!videoActivity.orientationEnabled) {
                videoActivity.webAgent.getJsAccessEntrace().quickCallJs("AppChangeScreenAngle", "1");
                videoActivity.orientationEnabled = true;
            }
        }

    }
}

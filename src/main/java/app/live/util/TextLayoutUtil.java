/*
 * Measures how many lines text takes at a given width with the view's paint, capped at three by
 * setMaxLines.
 */
package app.live.util;

import android.text.StaticLayout;
import android.widget.TextView;

public class TextLayoutUtil {

    public static int getLineCount2(TextView tv, int width, String text) {
        int lineCount;
        // StaticLayout.Builder requires Android API 23 or higher.
        StaticLayout staticLayout = StaticLayout.Builder.obtain(text, 0, text.length(), tv.getPaint(), width).setMaxLines(3).build();
        lineCount = staticLayout.getLineCount();
        return lineCount;
    }

}

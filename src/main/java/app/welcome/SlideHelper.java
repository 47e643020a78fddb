/*
 * Carries the SlideActivity as a ProtocolCallback, so ProtocolDialog can finish it or reach its
 * application.
 */
package app.welcome;

import app.protocol.ProtocolCallback;
import com.garrario.module_main.activity.SlideActivity;

public class SlideHelper implements ProtocolCallback {

    public final SlideActivity activity;

    public SlideHelper(SlideActivity activity) {
        this.activity = activity;
    }
}

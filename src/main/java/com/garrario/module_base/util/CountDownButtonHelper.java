package com.garrario.module_base.util;

import android.widget.TextView;

/**
 * Counts down on a send-code button once a second: XUI's CountDownButtonHelper, whose
 * OnCountDownListener hears each second and the end.
 */
public class CountDownButtonHelper extends com.xuexiang.xui.utils.CountDownButtonHelper {

    /**
     * @param button        the view that shows the count
     * @param countDownTime the length of the count in seconds
     */
    public CountDownButtonHelper(TextView button, int countDownTime) {
        super(button, countDownTime);
    }
}

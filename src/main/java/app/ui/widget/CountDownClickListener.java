/*
 * On click, reports the countdown as finished to helper's listener, or shows the finish string on
 * helper's textView when no listener is set; the timer itself is neither stopped nor restarted.
 */
package app.ui.widget;

import android.view.View;

import cn.rongcloud.im.R;

public class CountDownClickListener implements View.OnClickListener {

    public final CountDownHelper helper;
    public CountDownClickListener(CountDownHelper helper) {
        this.helper = helper;
    }

    /**
     * 当View被点击的时候调用.
     *
     * @param v view
     */
    @Override
    public void onClick(View v) {
        if(helper.listener!=null){
            helper.listener.onFinish2();
        }else {
            helper.textView.setText(helper.textView.getResources().getString(R.string.xui_count_down_finish));
        }
    }
}

package app.publish.address.listener;

import android.view.View;

import com.garrario.module_publish.activity.novelty.StyleShareSuccessActivity;

/**
 * 点击完成
 */
public final class StyleShareSuccessClickListener implements View.OnClickListener {
    public final StyleShareSuccessActivity activity;
    public StyleShareSuccessClickListener(StyleShareSuccessActivity activity) {this.activity = activity;}

    /**
     * Closes the page on tap.
     */
    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}

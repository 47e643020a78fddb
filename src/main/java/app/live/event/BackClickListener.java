/*
 * Finishes the search activity when the bound view is clicked, so this back control closes the
 * screen through the normal Activity finish path.
 */
package app.live.event;

import android.view.View;

import com.garrario.module_live.activity.LiveSearchActivity;

/**
 * 返回按钮点击监听器
 *
 * 功能：
 * - 关闭 Activity
 */
public final class BackClickListener implements View.OnClickListener {

    public final LiveSearchActivity activity;

    public BackClickListener(LiveSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}

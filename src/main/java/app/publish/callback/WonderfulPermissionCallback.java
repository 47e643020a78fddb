/*
 * Treats every selection in the review screen's media menu the same way, ignoring both position
 * and text and always requesting media with code 3.
 */
package app.publish.callback;

import app.dialog.OnItemSelectListener;

import com.garrario.module_publish.activity.act.WonderfulPublishActivity;

public final class WonderfulPermissionCallback implements OnItemSelectListener {
    public final WonderfulPublishActivity activity;

    public WonderfulPermissionCallback (WonderfulPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onItemSelected(int position, String text) {
        this.activity.requestMedia(3);
    }
}

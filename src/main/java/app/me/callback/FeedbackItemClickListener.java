/*
 * Opens the picture selector's preview at the tapped position over the feedback screen's selected
 * media list, so the index must match that list's order.
 */
package app.me.callback;

import android.view.View;

import app.ui.widget.PictureSelectorHelper;
import com.garrario.module_me.activity.AdviceFeedbackActivity;

public final class FeedbackItemClickListener implements com.luck.picture.lib.listener.OnItemClickListener {

    public final AdviceFeedbackActivity activity;

    public FeedbackItemClickListener(AdviceFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override public final void onItemClick(View view, int position) {
        PictureSelectorHelper.openPreview(activity, position, activity.selectedMedia);
    }
}

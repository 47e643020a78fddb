/*
 * Resizes the owner's video player once its width is known. The height becomes three quarters of
 * the width, and there is a 15dp margin on every side.
 */
package app.shop.binder.detail;

import app.ui.widget.DisplayUtils;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

public class VideoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final DetailVideoBinder owner;

    public VideoLayoutListener(DetailVideoBinder owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first, because setting new layout params starts another
        // layout pass that would otherwise call it again.
        owner.player.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The width is read after layout, so it is real. For example, a width of 1080 gives a
        // height of 810.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(owner.player.getWidth(), (int) (owner.player.getWidth() * 0.75));
        lp.setMargins(DisplayUtils.dpToPx(15), DisplayUtils.dpToPx(15), DisplayUtils.dpToPx(15), DisplayUtils.dpToPx(15));
        // LinearLayout params are applied, so the player's parent is expected to be a
        // LinearLayout.
        owner.player.setLayoutParams(lp);
    }
}

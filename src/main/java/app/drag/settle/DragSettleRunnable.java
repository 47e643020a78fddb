/*
 * Runnable that, when run, has the layout's drag helper smoothly slide its content view to
 * targetY, keeping the left edge at the layout's left padding.
 */
package app.drag.settle;

import com.garrario.module_publish.widget.dragtoplayout.DragTopLayout;

public class DragSettleRunnable implements Runnable {
    public final DragTopLayout layout;
    public final int targetY;

    public DragSettleRunnable(DragTopLayout layout, int targetY) {
        this.layout = layout;
        this.targetY = targetY;
    }

    @Override
    public void run() {
        layout.dragHelper.smoothSlideViewTo(layout.contentView, layout.getPaddingLeft(), targetY);
        layout.postInvalidate();
    }
}

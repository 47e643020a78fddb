/*
 * Turns AppBarLayout offset updates into three states: expanded, collapsed and in between. It
 * reports a state to subclasses only when it differs from the last one recorded.
 */
package app.ui.home;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Starting at IDLE means the first offset of 0 is reported as EXPANDED.
     */
    public CollapseState state = CollapseState.IDLE;

    public enum CollapseState {
        // 展开
        EXPANDED,
        // 收起
        COLLAPSED,
        // 不展开也不收起
        IDLE
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // An offset of 0 means the bar is fully expanded.
        if (verticalOffset == 0) {
            if (state != CollapseState.EXPANDED) {
                onStateChanged(appBarLayout, CollapseState.EXPANDED);
            }
            // The state is assigned on every call, even when it has not changed; the guard above
            // keeps repeat callbacks from firing.
            state = CollapseState.EXPANDED;

        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            // Collapsed means the absolute offset has reached the total scroll range; for example,
            // a range of 300 and an offset of -300 counts, while -299 falls to IDLE.
            if (state != CollapseState.COLLAPSED) {
                onStateChanged(appBarLayout, CollapseState.COLLAPSED);
            }
            state = CollapseState.COLLAPSED;

        } else {
            if (state != CollapseState.IDLE) {
                onStateChanged(appBarLayout, CollapseState.IDLE);
            }
            state = CollapseState.IDLE;
        }
    }

    /**
     * Called only when the state changes, with the new state, before the field is updated.
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, CollapseState state);
}

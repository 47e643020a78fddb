// Stand-in for SmartRefreshLayout 1.x: what the layout needs from a header or a footer.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshInternal {

    /** The view the layout adds above (header) or below (footer) its content. */
    @NonNull
    View getView();

    /** First colour is the background, the second the text colour. */
    void setPrimaryColors(@ColorInt int... colors);

    /** Called by the layout on every state change, so the view can show the matching text. */
    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}

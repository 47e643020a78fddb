// Stand-in for AgentWeb (com.just.agentweb): base of a page-load progress bar that AgentWeb puts
// over the top of the WebView and drives with the page's progress.
package com.just.agentweb;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseIndicatorView extends FrameLayout {

    public BaseIndicatorView(Context context) {
        super(context);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Called when a page starts loading. */
    public void show() {
        setVisibility(VISIBLE);
    }

    /** Called when the page has loaded. */
    public void hide() {
        setVisibility(GONE);
    }

    /** Called before a new load starts. */
    public void reset() {
    }

    /** Loading progress, 0 to 100. */
    public void setProgress(int newProgress) {
    }
}

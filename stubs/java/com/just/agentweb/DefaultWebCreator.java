// Stand-in for AgentWeb (com.just.agentweb): makes AgentWeb's views. The WebView is the app's (from
// its IWebLayout or setWebView) or a new one; it goes, with the optional progress indicator on top,
// into a frame (the "web parent layout") that is added to the AgentWeb parent.
package com.just.agentweb;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class DefaultWebCreator implements WebCreator {

    private final Activity mActivity;
    private final ViewGroup mViewGroup;
    private final ViewGroup.LayoutParams mLayoutParams;
    private final BaseIndicatorView mIndicator;
    private final WebView mAppWebView;
    private final IWebLayout mWebLayout;
    private boolean mIsCreated;
    private WebView mWebView;
    private FrameLayout mFrameLayout;

    DefaultWebCreator(Activity activity, ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams,
                      BaseIndicatorView indicator, WebView webView, IWebLayout webLayout) {
        mActivity = activity;
        mViewGroup = viewGroup;
        mLayoutParams = layoutParams;
        mIndicator = indicator;
        mAppWebView = webView;
        mWebLayout = webLayout;
    }

    /** Makes the views and adds them to the parent; later calls do nothing. */
    public DefaultWebCreator create() {
        if (mIsCreated) {
            return this;
        }
        mIsCreated = true;
        ViewGroup content;
        if (mWebLayout != null) {
            content = mWebLayout.getLayout();
            mWebView = mWebLayout.getWebView();
        } else {
            mWebView = mAppWebView != null ? mAppWebView : new WebView(mActivity);
            content = mWebView;
        }
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        mFrameLayout = new FrameLayout(mActivity);
        mFrameLayout.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mIndicator != null) {
            if (mIndicator.getParent() instanceof ViewGroup) {
                ((ViewGroup) mIndicator.getParent()).removeView(mIndicator);
            }
            ViewGroup.LayoutParams own = mIndicator.getLayoutParams();
            FrameLayout.LayoutParams params;
            if (own != null) {
                params = new FrameLayout.LayoutParams(own.width, own.height, Gravity.TOP);
            } else {
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                        mActivity.getResources().getDisplayMetrics());
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP);
            }
            mFrameLayout.addView(mIndicator, params);
            mIndicator.hide();
        }
        if (mLayoutParams != null) {
            mViewGroup.addView(mFrameLayout, mLayoutParams);
        } else {
            mViewGroup.addView(mFrameLayout);
        }
        return this;
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }

    /** The frame holding the WebView (and indicator, error page) inside the AgentWeb parent. */
    public FrameLayout getWebParentLayout() {
        return mFrameLayout;
    }
}

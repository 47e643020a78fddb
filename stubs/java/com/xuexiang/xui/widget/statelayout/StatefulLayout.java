// Stand-in for XUI (com.xuexiang.xui): wraps content (its XML children) and can show instead a
// loading spinner, an empty message or an error message. showContent brings the children back.
package com.xuexiang.xui.widget.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.xuexiang.xui.R;

public class StatefulLayout extends LinearLayout {

    private LinearLayout mStateView;
    private ProgressBar mProgress;
    private TextView mMessage;

    public StatefulLayout(Context context) {
        this(context, null);
    }

    public StatefulLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatefulLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    private void ensureStateView() {
        if (mStateView != null) {
            return;
        }
        mStateView = new LinearLayout(getContext());
        mStateView.setOrientation(VERTICAL);
        mStateView.setGravity(Gravity.CENTER);
        mProgress = new ProgressBar(getContext());
        mStateView.addView(mProgress);
        mMessage = new TextView(getContext());
        mMessage.setGravity(Gravity.CENTER);
        mStateView.addView(mMessage);
        mStateView.setVisibility(GONE);
        addView(mStateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void setContentVisible(boolean visible) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mStateView) {
                child.setVisibility(visible ? VISIBLE : GONE);
            }
        }
    }

    private void showState(boolean loading, String message) {
        ensureStateView();
        setContentVisible(false);
        mProgress.setVisibility(loading ? VISIBLE : GONE);
        mMessage.setText(message);
        mMessage.setVisibility(message == null ? GONE : VISIBLE);
        mStateView.setVisibility(VISIBLE);
    }

    public void showContent() {
        if (mStateView != null) {
            mStateView.setVisibility(GONE);
        }
        setContentVisible(true);
    }

    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(String message) {
        showState(true, message);
    }

    public void showEmpty() {
        showEmpty(getResources().getString(R.string.xui_stateful_empty));
    }

    public void showEmpty(String message) {
        showState(false, message);
    }

    public void showError(String message) {
        showState(false, message);
    }
}

/*
 * A LinearLayout that switches between content, loading and empty children only by visibility.
 * Loading and empty layouts are inflated lazily, added at index 0 and reused, and viewStatus
 * records the state (0 content, 1 loading, 2 empty) and reports each change to an optional
 * listener. Inflating from XML ends in the content state. showContent removes the state views so
 * they are inflated afresh next time. Detaching removes the empty and error views and drops the
 * listeners and hidden ids.
 */
package com.garrario.module_base.view.widget;

import app.attrs.AttrIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.rongcloud.im.R;

import java.util.ArrayList;

/**
 * 适合 LinearLayout强制布局受控制
 */
public class MultipleStatusViewLinearLayout extends LinearLayout {

    /**
     * One static params object, with both sides matching the parent, is passed for every added
     * view.
     */
    public static final RelativeLayout.LayoutParams matchParentParams = new RelativeLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    /** 空视图View */
    public View emptyView;
    /** 错误视图View */
    public View errorView;
    /** 内容视图View */
    public View contentView;
    public final LayoutInflater inflater;

    public int emptyLayoutId;

    public final int loadingLayoutId;

    /**
     * -1 until the first show call, so the first change goes from -1.
     */
    public int viewStatus = -1;

    public MultipleStatusView.OnViewStatusChangeListener statusChangeListener;

    public OnClickListener retryListener;

    /** 存放被隐藏的View的id集合 */
    public final ArrayList<Integer> hiddenViewIds = new ArrayList<>();

    public MultipleStatusViewLinearLayout(Context context) {
        this(context, null);
    }

    public MultipleStatusViewLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusViewLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 0 is the content layout, 1 the empty layout and 3 the loading layout. A content id
        // of -1 means the XML children are the content.
        TypedArray array = context.obtainStyledAttributes(attrs, AttrIds.MULTIPLE_STATUS_VIEW, defStyleAttr, 0);
        emptyLayoutId = array.getResourceId(1, R.layout.base_empty);
        array.getResourceId(2, R.layout.base_error);
        loadingLayoutId = array.getResourceId(3, R.layout.base_loading);
        array.getResourceId(9, R.layout.base_network);
        contentLayoutId = array.getResourceId(0, -1);
        array.recycle();
        inflater = LayoutInflater.from(getContext());
    }

    public void setEmptyViewResId(int emptyViewResId) {
        this.emptyView = null;
        // Clearing the cached view makes the next showEmpty inflate the new layout.
        this.emptyLayoutId = emptyViewResId;
    }

    private void setContentView(ViewGroup contentView) {
        this.contentView = contentView;
        addView(contentView, 0, matchParentParams);
    }

    private void setContentViewResId(int contentViewResId) {
        this.contentLayoutId = contentViewResId;
        contentView = inflater.inflate(contentViewResId, null);
        addView(contentView, 0, matchParentParams);
    }

    public final void updateViewStatus(int newStatus) {
        // A repeated status is ignored, and the listener sees the old and new values before the
        // field changes, e.g. -1 to 0 on inflation.
        if (viewStatus == newStatus) {
            return;
        }
        if (statusChangeListener != null) {
            statusChangeListener.onViewStatusChanged(viewStatus, newStatus);
        }
        viewStatus = newStatus;
    }

    public final void showContentView() {
        updateViewStatus(0);
        // Inflates content only when a layout id was given and no content exists yet.
        if (contentView == null && contentLayoutId != -1) {
            contentView = inflater.inflate(contentLayoutId, null);
            addView(contentView, 0, matchParentParams);
        }
        int count = getChildCount();
        Log.e("showContentView", "childCount=" + count);
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            int viewId = childView.getId();
            // Every child not listed as hidden becomes visible, including any loading or empty
            // view still attached, which is why showContent removes them first.
            childView.setVisibility(hiddenViewIds.contains(viewId) ? GONE : VISIBLE);
        }
    }

    public int contentLayoutId;

    /** 加载视图View */
    public View loadingView;

    /**
     * The loading layout in place of the content, inflated once.
     */
    public final void showLoading() {
        updateViewStatus(1);
        if (loadingView == null) {
            loadingView = inflater.inflate(loadingLayoutId, null);
            addView(loadingView, 0, matchParentParams);
        }
        showOnly(loadingView);
    }

    /**
     * The empty layout in place of the content, inflated once; a tap on it goes to the retry
     * listener.
     */
    public final void showEmpty() {
        updateViewStatus(2);
        if (emptyView == null) {
            emptyView = inflater.inflate(emptyLayoutId, null);
            // The retry listener is read at tap time, so setting it after inflation still works.
            emptyView.setOnClickListener(v -> {
                if (retryListener != null) {
                    retryListener.onClick(v);
                }
            });
            addView(emptyView, 0, matchParentParams);
        }
        showOnly(emptyView);
    }

    /**
     * Drops the loading and empty views, then shows the content as showContentView does.
     */
    public final void showContent() {
        for (View stateView : new View[]{loadingView, emptyView}) {
            if (stateView != null) {
                removeView(stateView);
            }
        }
        // Nulled so that the next showLoading or showEmpty inflates a fresh view.
        loadingView = null;
        emptyView = null;
        showContentView();
    }

    private void showOnly(View shown) {
        // Hides every other child, content included.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == shown ? VISIBLE : GONE);
        }
    }
    public final void showViewWithId(int viewId) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            int currentViewId = childView.getId();
            // Every child whose id matches is shown, so duplicates all appear.
            childView.setVisibility(currentViewId == viewId ? VISIBLE : GONE);
        }
    }

    public int getViewStatus() {
        return viewStatus;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The loading view is not removed here and stays cached across reattachment.
        View[] needRemovedViews = {emptyView, errorView, null, null};
        try {
            for (View removedView : needRemovedViews) {
                if (removedView != null) {
                    removeView(removedView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        emptyView = null;
        errorView = null;

        if (!hiddenViewIds.isEmpty()) {
            hiddenViewIds.clear();
        }
        // Listeners must be set again if the view is attached once more.
        if (retryListener != null) {
            retryListener = null;
        }
        if (statusChangeListener != null) {
            statusChangeListener = null;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the XML children are added, so they start visible and the status becomes 0.
        showContentView();
    }

    public void setEmptyView(View emptyView) {
        // showEmpty then uses this view instead of inflating, but this method does not add it as a
        // child.
        this.emptyView = emptyView;
    }

    public void setOnRetryClickListener(OnClickListener retryListener) {
        this.retryListener = retryListener;
    }

    public void setOnViewStatusChangeListener(MultipleStatusView.OnViewStatusChangeListener viewChangeListener) {
        this.statusChangeListener = viewChangeListener;
    }
}

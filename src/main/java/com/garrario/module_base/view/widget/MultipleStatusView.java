package com.garrario.module_base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.rongcloud.im.R;

/**
 * A page that shows one of its states: the content (its own children), loading, empty, error or
 * no network. The state views are inflated on first use; a click on the error, empty or no-network
 * view calls the retry listener.
 */
public class MultipleStatusView extends RelativeLayout {

    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_NO_NETWORK = 4;

    public static final RelativeLayout.LayoutParams DEFAULT_LAYOUT_PARAMS = new RelativeLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

    public interface OnViewStatusChangeListener {
        void onViewStatusChanged(int oldViewStatus, int newViewStatus);
    }

    private final LayoutInflater inflater;
    private int emptyLayoutId = R.layout.base_empty;
    private View loadingView;
    public View emptyView;
    private View errorView;
    private View noNetworkView;
    private View customView;
    private int viewStatus = -1;
    private OnClickListener retryListener;
    private OnViewStatusChangeListener statusChangeListener;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public void setOnRetryClickListener(OnClickListener retryListener) {
        this.retryListener = retryListener;
    }

    public void setOnViewStatusChangeListener(OnViewStatusChangeListener listener) {
        this.statusChangeListener = listener;
    }

    public void setEmptyViewResId(int emptyLayoutId) {
        this.emptyLayoutId = emptyLayoutId;
        if (emptyView != null) {
            removeView(emptyView);
            emptyView = null;
        }
    }

    /** The empty state shown with a view of the caller's own, hidden until showEmpty(). */
    public void setEmptyView(View view) {
        if (emptyView != null) {
            removeView(emptyView);
        }
        emptyView = view;
        view.setVisibility(GONE);
        addView(view, DEFAULT_LAYOUT_PARAMS);
    }

    public void showContent() {
        changeViewStatus(STATUS_CONTENT);
        showOnly(null);
    }

    public void showLoading() {
        changeViewStatus(STATUS_LOADING);
        if (loadingView == null) {
            loadingView = addStateView(R.layout.base_loading, DEFAULT_LAYOUT_PARAMS, false);
        }
        showOnly(loadingView);
    }

    public void showEmpty() {
        changeViewStatus(STATUS_EMPTY);
        if (emptyView == null) {
            emptyView = addStateView(emptyLayoutId, DEFAULT_LAYOUT_PARAMS, true);
        }
        showOnly(emptyView);
    }

    /** The empty view with its text set to the given string. */
    public void showEmpty(int textResId) {
        showEmpty();
        TextView text = findFirstText(emptyView);
        if (text != null) {
            text.setText(textResId);
        }
    }

    /** The empty state shown with another layout. */
    public void showEmpty(int layoutId, ViewGroup.LayoutParams params) {
        if (emptyView != null) {
            removeView(emptyView);
        }
        changeViewStatus(STATUS_EMPTY);
        emptyView = addStateView(layoutId, params, true);
        showOnly(emptyView);
    }

    public void showError() {
        changeViewStatus(STATUS_ERROR);
        if (errorView == null) {
            errorView = addStateView(R.layout.base_error, DEFAULT_LAYOUT_PARAMS, true);
        }
        showOnly(errorView);
    }

    public void showNoNetwork() {
        changeViewStatus(STATUS_NO_NETWORK);
        if (noNetworkView == null) {
            noNetworkView = addStateView(R.layout.base_network, DEFAULT_LAYOUT_PARAMS, true);
        }
        showOnly(noNetworkView);
    }

    /** Shows a layout of the caller's own in place of the content. */
    public void showLayout(int layoutId, ViewGroup.LayoutParams params) {
        showLayout(inflater.inflate(layoutId, this, false), params);
    }

    public void showLayout(View view, ViewGroup.LayoutParams params) {
        if (customView != null && customView != view) {
            removeView(customView);
        }
        customView = view;
        if (view.getParent() == null) {
            addView(view, params);
        }
        showOnly(view);
    }

    private View addStateView(int layoutId, ViewGroup.LayoutParams params, boolean retry) {
        View view = inflater.inflate(layoutId, this, false);
        if (retry) {
            view.setOnClickListener(v -> {
                if (retryListener != null) {
                    retryListener.onClick(v);
                }
            });
        }
        addView(view, params);
        return view;
    }

    private void showOnly(View shown) {
        boolean content = shown == null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean stateView = child == loadingView || child == emptyView || child == errorView
                    || child == noNetworkView || child == customView;
            child.setVisibility(child == shown || (content && !stateView) ? VISIBLE : GONE);
        }
    }

    private static TextView findFirstText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView text = findFirstText(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    private void changeViewStatus(int newStatus) {
        if (viewStatus == newStatus) {
            return;
        }
        if (statusChangeListener != null) {
            statusChangeListener.onViewStatusChanged(viewStatus, newStatus);
        }
        viewStatus = newStatus;
    }
}

package com.garrario.module_base.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.garrario.module_base.view.dialog.AnimAction;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup window that can darken the screen behind it (by lowering the activity window's alpha
 * while it shows) and tells any number of show and dismiss listeners. Popups are made with a
 * Builder: its subclass sets the content view and wires its views in its constructor, and
 * showAsDropDown / showAtLocation create and show the popup.
 */
public class BasePopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    private final Context mContext;
    private final List<OnShowListener> mShowListeners = new ArrayList<>();
    private final List<OnDismissListener> mDismissListeners = new ArrayList<>();
    /**
     * How dark the screen behind gets while this shows, 0 (not at all) to 1.
     */
    private float mDimAmount;

    public BasePopupWindow(@NonNull Context context) {
        super(context);
        mContext = context;
        super.setOnDismissListener(this);
    }

    public Context getContext() {
        return mContext;
    }

    public void setBackgroundDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
    }

    public void addOnShowListener(OnShowListener listener) {
        mShowListeners.add(listener);
    }

    public void addOnDismissListener(OnDismissListener listener) {
        mDismissListeners.add(listener);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (isShowing() || isFinishing()) {
            return;
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        onShown();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (isShowing() || isFinishing()) {
            return;
        }
        super.showAtLocation(parent, gravity, x, y);
        onShown();
    }

    private void onShown() {
        if (mDimAmount > 0) {
            setWindowAlpha(1 - mDimAmount);
        }
        for (OnShowListener listener : new ArrayList<>(mShowListeners)) {
            listener.onShow(this);
        }
    }

    @Override
    public void onDismiss() {
        if (mDimAmount > 0) {
            setWindowAlpha(1f);
        }
        for (OnDismissListener listener : new ArrayList<>(mDismissListeners)) {
            listener.onDismiss(this);
        }
    }

    private void setWindowAlpha(float alpha) {
        Activity activity = getActivity(mContext);
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    private boolean isFinishing() {
        Activity activity = getActivity(mContext);
        return activity != null && (activity.isFinishing() || activity.isDestroyed());
    }

    /**
     * The activity a context belongs to, null when it is not one.
     */
    static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Told when the popup has been shown.
     */
    public interface OnShowListener {
        void onShow(BasePopupWindow popupWindow);
    }

    /**
     * Told when the popup has been dismissed.
     */
    public interface OnDismissListener {
        void onDismiss(BasePopupWindow popupWindow);
    }

    /**
     * Builds a BasePopupWindow. The content view must be set (setContentView) before findViewById
     * is used; the settings apply when the popup is created.
     *
     * @param <B> the subclass, returned by the setters so calls can be chained
     */
    public static class Builder<B extends Builder> {

        private final Context mContext;
        private BasePopupWindow mPopupWindow;
        private View mContentView;
        private int mAnimations = AnimAction.NO_ANIM;
        private int mGravity = Gravity.NO_GRAVITY;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mXOffset;
        private int mYOffset;
        private float mDimAmount;
        private boolean mTouchable = true;
        private boolean mFocusable = true;
        private boolean mOutsideTouchable = true;
        private final List<OnShowListener> mShowListeners = new ArrayList<>();
        private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(@LayoutRes int layoutId) {
            return setContentView(LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false));
        }

        public B setContentView(View view) {
            mContentView = view;
            // The content view's own layout size is taken when no size was set.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null && mWidth == ViewGroup.LayoutParams.WRAP_CONTENT
                    && mHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
                mWidth = params.width;
                mHeight = params.height;
            }
            if (mPopupWindow != null) {
                mPopupWindow.setContentView(view);
            }
            return (B) this;
        }

        public View getContentView() {
            return mContentView;
        }

        public B setAnimStyle(int animStyle) {
            mAnimations = animStyle;
            if (mPopupWindow != null) {
                mPopupWindow.setAnimationStyle(animStyle);
            }
            return (B) this;
        }

        /**
         * Where showAsDropDown places the popup against its anchor (e.g. Gravity.TOP | Gravity.END).
         */
        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        public B setWidth(int width) {
            mWidth = width;
            if (mPopupWindow != null) {
                mPopupWindow.setWidth(width);
            }
            return (B) this;
        }

        public B setHeight(int height) {
            mHeight = height;
            if (mPopupWindow != null) {
                mPopupWindow.setHeight(height);
            }
            return (B) this;
        }

        public B setXOffset(int offset) {
            mXOffset = offset;
            return (B) this;
        }

        public B setYOffset(int offset) {
            mYOffset = offset;
            return (B) this;
        }

        /**
         * How dark the screen behind the popup gets, 0 (not at all, the default) to 1.
         */
        public B setBackgroundDimAmount(float dimAmount) {
            mDimAmount = dimAmount;
            if (mPopupWindow != null) {
                mPopupWindow.setBackgroundDimAmount(dimAmount);
            }
            return (B) this;
        }

        public B setTouchable(boolean touchable) {
            mTouchable = touchable;
            if (mPopupWindow != null) {
                mPopupWindow.setTouchable(touchable);
            }
            return (B) this;
        }

        public B setFocusable(boolean focusable) {
            mFocusable = focusable;
            if (mPopupWindow != null) {
                mPopupWindow.setFocusable(focusable);
            }
            return (B) this;
        }

        /**
         * Whether a touch outside the popup dismisses it (true by default).
         */
        public B setOutsideTouchable(boolean touchable) {
            mOutsideTouchable = touchable;
            if (mPopupWindow != null) {
                mPopupWindow.setOutsideTouchable(touchable);
            }
            return (B) this;
        }

        public B addOnShowListener(@NonNull OnShowListener listener) {
            if (mPopupWindow != null) {
                mPopupWindow.addOnShowListener(listener);
            } else {
                mShowListeners.add(listener);
            }
            return (B) this;
        }

        public B addOnDismissListener(@NonNull OnDismissListener listener) {
            if (mPopupWindow != null) {
                mPopupWindow.addOnDismissListener(listener);
            } else {
                mDismissListeners.add(listener);
            }
            return (B) this;
        }

        /**
         * Makes the popup for create(); a subclass may return its own kind of BasePopupWindow.
         */
        protected BasePopupWindow createPopupWindow(Context context) {
            return new BasePopupWindow(context);
        }

        /**
         * Creates the popup once, without showing it; later calls return the same popup.
         */
        public BasePopupWindow create() {
            if (mContentView == null) {
                throw new IllegalArgumentException("The content view is not set");
            }
            if (mPopupWindow == null) {
                mPopupWindow = createPopupWindow(mContext);
                mPopupWindow.setContentView(mContentView);
                mPopupWindow.setWidth(mWidth);
                mPopupWindow.setHeight(mHeight);
                mPopupWindow.setAnimationStyle(mAnimations);
                mPopupWindow.setTouchable(mTouchable);
                mPopupWindow.setFocusable(mFocusable);
                mPopupWindow.setOutsideTouchable(mOutsideTouchable);
                // Outside touches reach the popup only with a background set.
                mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
                mPopupWindow.setBackgroundDimAmount(mDimAmount);
                for (OnShowListener listener : mShowListeners) {
                    mPopupWindow.addOnShowListener(listener);
                }
                for (OnDismissListener listener : mDismissListeners) {
                    mPopupWindow.addOnDismissListener(listener);
                }
                mShowListeners.clear();
                mDismissListeners.clear();
            }
            return mPopupWindow;
        }

        /**
         * Shows the popup against the anchor, placed by the gravity and moved by the offsets.
         */
        public BasePopupWindow showAsDropDown(View anchor) {
            BasePopupWindow popupWindow = create();
            popupWindow.showAsDropDown(anchor, mXOffset, mYOffset, mGravity);
            return popupWindow;
        }

        /**
         * Shows the popup in the window of the view, placed by the gravity and moved by the
         * offsets.
         */
        public BasePopupWindow showAtLocation(View parent) {
            BasePopupWindow popupWindow = create();
            popupWindow.showAtLocation(parent, mGravity, mXOffset, mYOffset);
            return popupWindow;
        }

        public void dismiss() {
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
        }

        public boolean isShowing() {
            return mPopupWindow != null && mPopupWindow.isShowing();
        }

        /**
         * The popup, null until it was created or shown.
         */
        public BasePopupWindow getPopupWindow() {
            return mPopupWindow;
        }

        public Context getContext() {
            return mContext;
        }

        public <V extends View> V findViewById(@IdRes int id) {
            return mContentView.findViewById(id);
        }
    }
}

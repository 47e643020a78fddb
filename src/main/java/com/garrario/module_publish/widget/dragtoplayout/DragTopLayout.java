/*
 * Stacks a top view above a content view and lets the user drag the content up over the top view's
 * space, or back down to reveal it, with ViewDragHelper moving the content view. Attributes set
 * collapseOffset, over-drag, the initial state, top-view draggability and optional child ids.
 * onFinishInflate resolves the two children, and onLayout takes expandedOffset from the top view's
 * height and places both views from offset. The drag callback clamps positions, records offset,
 * slideOffset and PanelState, and settles each release at one end, with computeScroll driving the
 * settle. Once collapsed, onTouchEvent hands move gestures to the content view, and the panel
 * state survives save and restore as its int value.
 */
package com.garrario.module_publish.widget.dragtoplayout;

import app.news.api.NewsResourceIds;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class DragTopLayout extends FrameLayout {
    /**
     * Pixels of the top area left showing when collapsed; added to paddingTop, it gives the lowest
     * allowed content top.
     */
    public int collapseOffset;

    public View topView;
    public View contentView;

    public boolean touchMode = true;
    public float dragRatio = 1.5f;
    /**
     * When true, the content may be dragged below expandedOffset, because only the lower bound is
     * clamped.
     */
    public boolean overDrag = true;

    public PanelState state = PanelState.EXPANDED;

    public ViewDragHelper dragHelper;
    /**
     * 0 when collapsed and 1 at expandedOffset; e.g. paddingTop 0, collapseOffset 100,
     * expandedOffset 500, content top 300 gives 0.5.
     */
    public float slideOffset;
    /**
     * Top view height from the last layout, used as the content's top when expanded.
     */
    public int expandedOffset;
    /**
     * Current top of the content view in pixels, which onLayout uses to place both children.
     */
    public int offset;

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean refreshing;
    /**
     * Layout height from the last onLayout, reported as the vertical drag range.
     */
    public int height;
    /**
     * -1 means no id attribute was given; the first two children are used instead.
     */
    public int topViewId = -1;
    public int contentViewId = -1;
    public boolean topDraggable = true;
    /**
     * These three fields track a gesture being forwarded to the content view; touchStartY stays at
     * Float.MAX_VALUE while nothing is forwarded.
     */
    public boolean touchStarted = false;
    public boolean touchDispatched = false;
    public float touchStartY = Float.MAX_VALUE;

    @SuppressLint("ParcelCreator")
    public static class SavedState extends BaseSavedState {
        /**
         * Holds PanelState.value, mapped back to an enum in onRestoreInstanceState.
         */
        public int state;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel source) {
            super(source);
            state = source.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(state);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    public DragTopLayout(Context context) {
        this(context, null);
    }

    public DragTopLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragTopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        dragHelper = ViewDragHelper.create(this, 1f, dragCallback);

        //获取属性
        TypedArray array = getContext().obtainStyledAttributes(attrs, NewsResourceIds.attrIds);
        // The indices read here refer to positions in NewsResourceIds.attrIds, so they must match
        // that array's order.
        collapseOffset = array.getDimensionPixelSize(1, collapseOffset);
        // contentView is still null during construction, so this call changes nothing yet.
        updateContentHeight();

        overDrag = array.getBoolean(4, overDrag);

        //获取视图id
        contentViewId = array.getResourceId(2, -1);
        topViewId = array.getResourceId(5, -1);

        //上下位置
        boolean expand = array.getBoolean(3, true);
        state = expand ? PanelState.EXPANDED : PanelState.COLLAPSED;

        //顶部视图是否可拖动
        topDraggable = array.getBoolean(0, true);

        array.recycle();
    }

    public final ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // With paddingTop 0, collapseOffset 100 and expandedOffset 500, a top of 50 becomes
            // 100, and a top of 600 stays 600 with overDrag but becomes 500 without it.
            return overDrag ? Math.max(top, getPaddingTop() + collapseOffset)
                    : Math.min(expandedOffset,
                    Math.max(top, getPaddingTop() + collapseOffset));
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return height;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            offset = top;
            // A layout pass is requested because onLayout places the views from offset.
            requestLayout();

            slideOffset = (offset - getPaddingTop() - collapseOffset) /
                    (float) (expandedOffset - collapseOffset);

            // Once a gesture has been forwarded to the content view, any further panel movement
            // ends that forwarding.
            if (touchDispatched) {
                resetDragState();
            }

            if (offset <= getPaddingTop() + collapseOffset) {
                state = PanelState.COLLAPSED;
            } else if (offset >= topView.getHeight()) {
                state = PanelState.EXPANDED;
            } else {
                state = PanelState.SLIDING;
            }

        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // A downward fling, or a top past expandedOffset, settles expanded; any other release,
            // including a zero velocity midway, settles collapsed.
            int targetTop = (yvel > 0 || offset > expandedOffset)
                    ? expandedOffset + getPaddingTop()
                    : collapseOffset + getPaddingTop();
            dragHelper.settleCapturedViewAt(releasedChild.getLeft(), targetTop);
            postInvalidate();
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Touching the top view starts a drag of the content view instead, so the top view
            // itself is never captured.
            if (child == topView && topDraggable) {
                dragHelper.captureChildView(contentView, pointerId);
                return false;
            } else {
                return child == contentView && touchMode;
            }
        }

        @Override
        public void onViewDragStateChanged(int state) { }
    };

    public final void resetDragState() {
        touchStarted = false;
        touchDispatched = false;
        touchStartY = Float.MAX_VALUE;
    }

    public final void updateContentHeight() {
        // Only runs once the content has a height; e.g. a 1000 px layout with collapseOffset 100
        // gives the content 900 px, filling the space below the collapsed top.
        if (contentView != null && contentView.getHeight() != 0) {
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            lp.height = getHeight() - collapseOffset ;
            contentView.setLayoutParams(lp);
        }
    }

    /**
     * Animated moves go through the drag helper; instant moves only request a layout, which places
     * the content at the new offset.
     */
    public final void moveTo(boolean slideTo, int offset) {
        this.offset = offset;
        if (slideTo) {
            dragHelper.smoothSlideViewTo(contentView, getPaddingLeft(), offset);
            postInvalidate();
        } else {
            requestLayout();
        }
    }

    @Override
    public void computeScroll() {
        // continueSettling returns true while the animation runs, so another frame is posted until
        // it ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    //PUBLIC METHOD
    public int getCollapseOffset() {
        return collapseOffset;
    }

    public PanelState getState() {
        return state;
    }

    public boolean getTouchMode() {
        return touchMode;
    }

    //CLASS METHOD
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Two children at least are required, because the fallback takes children 0 and 1.
        if (getChildCount() < 2) {
            throw new RuntimeException("Content view must contains two child views at least.");
        }

        // Both ids must be set, or neither.
        if (topViewId != -1 && contentViewId == -1) {
            throw new IllegalArgumentException("You have set \"dtlTopView\" but not \"dtlDragContentView\". Both are required!");
        } else if (contentViewId != -1 && topViewId == -1) {
            throw new IllegalArgumentException("You have set \"dtlDragContentView\" but not \"dtlTopView\". Both are required!");
        }
        //Create and check contentView

        if (topViewId == -1 || contentViewId == -1) {
            topView = getChildAt(0);
            contentView = getChildAt(1);
        } else {
            topView = findViewById(topViewId);
            contentView = findViewById(contentViewId);

            if (topView == null) {
                throw new IllegalArgumentException("\"dtlTopView\" with id = \"@id/"
                        + getResources().getResourceEntryName(topViewId) + "\" has NOT been found."
                        + " Is a child with that id in this " + getClass().getSimpleName() + "?");
            }

            if (contentView == null) {
                throw new IllegalArgumentException("\"dtlDragContentView\" with id = \"@id/"
                        + getResources().getResourceEntryName(contentViewId) + "\" has NOT been found."
                        + " Is a child with that id in this " + getClass().getSimpleName() + "?");
            }
        }

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // If touchMode is false, events are never intercepted; a NullPointerException from the
            // helper also falls back to not intercepting.
            return touchMode && dragHelper.shouldInterceptTouchEvent(ev);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        height = getHeight();
        // The old offset is kept so the content is placed where it was before this pass adjusts
        // offset; in the expanded case, the posted move then animates it.
        int oldTop = offset;
        int topViewH = topView.getHeight();

        // True on the first layout, when expandedOffset is still 0, and whenever the top view's
        // height changes.
        if (expandedOffset != topViewH) {
            //topView Height 改变时重新设置布局
            if (state == PanelState.EXPANDED) {
                offset = topViewH;
                slideOffset = 1;
                (new Handler()).post(new Runnable() {
                    @Override
                    public void run() {
                        moveTo(true, topViewH);
                    }
                });
            } else if (state == PanelState.COLLAPSED) {
                // Collapsed position here leaves out paddingTop, unlike the drag clamp.
                offset = collapseOffset;
            }
            expandedOffset = topViewH;
        }

        updateContentHeight();

        // The top view's bottom follows offset; e.g. offset 300 with expandedOffset 500 puts its
        // top at -200, while during over-drag the top stays capped at its padding and the view
        // stretches.
        topView.layout(0, Math.min(topView.getPaddingTop(), offset - expandedOffset),
                r - l, offset);

        contentView.layout(0, oldTop,
                r - l, oldTop + contentView.getHeight());

    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Any state that is not a SavedState is restored with an empty state and the panel keeps
        // its fields.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(BaseSavedState.EMPTY_STATE);
            return;
        }

        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        // Unknown values fall back to EXPANDED.
        switch (ss.state) {
            case 0:
            this.state = PanelState.COLLAPSED; break;
            case 1:
            this.state = PanelState.EXPANDED; break;
            case 2:
            this.state =  PanelState.SLIDING; break;
            default:
            this.state = PanelState.EXPANDED; break;
        }

        if (this.state == PanelState.COLLAPSED) {
            // While the content is not laid out yet, only the state is kept and onLayout positions
            // the views; a restored SLIDING becomes EXPANDED in that case.
            if (contentView.getHeight() == 0) {
                this.state = PanelState.COLLAPSED;
            } else {
                moveTo(false, collapseOffset + getPaddingTop());
            }
        } else {
            if (contentView.getHeight() == 0) {
                this.state = PanelState.EXPANDED;
            } else {
                moveTo(false, expandedOffset);
            }
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.state = state.value;
        return ss;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getActionMasked();

        // While a gesture is being forwarded, the drag helper is not given the events.
        if (!touchDispatched) {
            try{
                dragHelper.processTouchEvent(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 完全收起后，把滑动事件作为新的按下事件转交给内容视图
        if (action == MotionEvent.ACTION_MOVE && slideOffset == 0) {
            touchDispatched = true;
            if (!touchStarted) {
                // The first forwarded move is rewritten as a down event so the content starts a
                // fresh gesture, and its Y is recorded.
                touchStartY = event.getY();
                event.setAction(MotionEvent.ACTION_DOWN);
                touchStarted = true;
            }
            // The event is shifted into the content's coordinates for dispatch, then shifted back
            // for the checks below.
            event.offsetLocation(-contentView.getLeft(), -contentView.getTop());
            contentView.dispatchTouchEvent(event);
            event.offsetLocation(contentView.getLeft(), contentView.getTop());
        }

        // Moving the finger below the starting point stops forwarding, so the helper can drag the
        // panel down again.
        if (touchDispatched && touchStartY < event.getY()) {
            resetDragState();
        }

        // Up and cancel always reach the content, in its frame, so its gesture ends.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            resetDragState();
            event.offsetLocation(-contentView.getLeft(), -contentView.getTop());
            contentView.dispatchTouchEvent(event);
            event.offsetLocation(contentView.getLeft(), contentView.getTop());
        }
        // Every event is consumed, whatever happened above.
        return true;
    }

    //STATIC
    public enum PanelState {
        /**
         * The int values are what onSaveInstanceState stores.
         */
        COLLAPSED(0),
        EXPANDED(1),
        SLIDING(2);

        public final int value;

        PanelState(int value) {
            this.value = value;
        }
    }
}

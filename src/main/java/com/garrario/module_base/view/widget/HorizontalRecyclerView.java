/*
 * Makes a RecyclerView intercept a move only when it goes mainly along an axis that the layout
 * manager can scroll. On DOWN and POINTER_DOWN it records the newest pointer and its start
 * position. Before any drag it compares the move against its own copy of the touch slop, and after
 * that it defers to RecyclerView. setScrollingTouchSlop keeps that copy in step with the slop that
 * RecyclerView uses.
 */
package com.garrario.module_base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalRecyclerView extends RecyclerView {

    /**
     * The pointer whose travel is measured, and its start point rounded to whole pixels.
     */
    public int activePointerId;
    public int touchSlop;
    public int initialX;
    public int initialY;

    public HorizontalRecyclerView(Context context) {
        super(context);
        initTouchSlop();
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop();
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // A layout manager must be set before touches arrive, since both axes are read from it.
        boolean canScrollHorizontal = getLayoutManager().canScrollHorizontally();
        boolean canScrollVertical = getLayoutManager().canScrollVertically();
        final int action = e.getActionMasked();
        final int actionIndex = e.getActionIndex();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = e.getPointerId(0);
                initialX = (int) (e.getX() + 0.5f);
                initialY = (int) (e.getY() + 0.5f);
                return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger replaces the tracked pointer and resets the start point.
                activePointerId = e.getPointerId(actionIndex);
                initialX = (int) (e.getX(actionIndex) + 0.5f);
                initialY = (int) (e.getY(actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_MOVE: {
                final int index = e.findPointerIndex(activePointerId);
                // The tracked pointer has left the event, so the gesture is not taken.
                if (index < 0) {
                    return false;
                }

                final int x = (int) (e.getX(index) + 0.5f);
                final int y = (int) (e.getY(index) + 0.5f);
                // Once dragging has begun, the slop test is skipped and RecyclerView decides.
                if (getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING) {
                    final int dx = x - initialX;
                    final int dy = y - initialY;
                    boolean startScroll = false;
                    // With slop 8, dx 20 and dy 5 on a horizontal list, the move passes. With dx 5
                    // and dy 20 it does not, unless the list can also scroll vertically.
                    if (canScrollHorizontal && Math.abs(dx) > touchSlop
                            && Math.abs(dx) > Math.abs(dy)) {
                        startScroll = true;
                    }
                    if (canScrollVertical && Math.abs(dy) > touchSlop
                            && Math.abs(dy) > Math.abs(dx)) {
                        startScroll = true;
                    }
                    // Even a move that passes still needs RecyclerView's own approval.
                    return startScroll && super.onInterceptTouchEvent(e);
                }
            } break;
        }

        return super.onInterceptTouchEvent(e);
    }

    /**
     * An unknown constant leaves touchSlop unchanged but is still passed to RecyclerView.
     */
    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                touchSlop = vc.getScaledTouchSlop();
                break;

            case TOUCH_SLOP_PAGING:
                touchSlop = vc.getScaledPagingTouchSlop();
                break;

            default:
                break;
        }
        super.setScrollingTouchSlop(slopConstant);
    }

    public final void initTouchSlop() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }
}

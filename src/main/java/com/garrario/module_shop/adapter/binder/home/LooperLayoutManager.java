/*
 * A horizontal-only RecyclerView layout manager that lays items out left to right. When looping is
 * on, it wraps from the last adapter position back to the first and the other way round.
 * onLayoutChildren places items from position 0 until the row passes the view's width. After that,
 * each scrollHorizontallyBy call first adds at most one view at the leading edge through
 * fillHorizontal, then shifts every child by the consumed distance, then recycles views that lie
 * fully off screen. Every child is laid out at top 0 at its own measured height.
 */
package com.garrario.module_shop.adapter.binder.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * LooperLayoutManager can be scrolled horizontally.
 * When looping is enabled, the last item is followed by the first one again.
 */
public class LooperLayoutManager extends RecyclerView.LayoutManager {

    //是否需要循环周期
    public boolean looping = true;

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    /**
     * Default implementation sets each view's width and height to WRAP_CONTENT
     * generateDefaultLayoutParams()实际上通过布局管理器(LayoutManager)给列表的item指定LayoutParams的方式,这里约束的Item的宽高为wrap_content,就是Item的宽高和内容一致.
     */
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 初始布局：从左到右依次放置Item，直到超出RecyclerView的宽度。
     *
     * @param recycler 负责ItemView缓存
     * @param state    RecyclerView的状态对象
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An empty adapter leaves the current layout untouched, and the pre-layout pass is skipped
        // so views are placed only once per layout.
        if (getItemCount() <= 0) return;
        if (state.isPreLayout()) return;

        //dettach之后其实mAttachedScrap中保存的是当前屏幕上显示的View。
        detachAndScrapAttachedViews(recycler);

        // Running left edge. Example: items 300 px wide in a 1000 px view get lefts 0, 300, 600
        // and 900; after the fourth the edge is 1200, which is past 1000, so the loop stops with
        // four views attached.
        int offsetX = 0;
        for (int i = 0; i < getItemCount(); i++) {

            View childView = recycler.getViewForPosition(i);
            addView(childView);//给rv添加view
            //用这个方法，它会把子View的边距和装饰考虑进去。
            measureChildWithMargins(childView, 0, 0);
            int width = getDecoratedMeasuredWidth(childView);//itemView测量尺寸的宽。包含外边距和Decor的宽度
            int height = getDecoratedMeasuredHeight(childView);//高度
            // Each child's top is 0 and its bottom is its own decorated height, not the
            // RecyclerView's height.
            layoutDecorated(childView, offsetX, 0, offsetX + width, height);//调用系统方法，精确放置子view位置
            offsetX += width;
            //子View总宽度 大于 RecyclerView的宽度 则父容器不再添加子View
            if (offsetX > getWidth()) {
                break;
            }
        }
    }

    /**
     * 横向滑动：先在滑动方向的一侧补充一个需要进入屏幕的view，
     * 再通过 offsetChildrenHorizontal() 移动item，
     * 最后回收已经移出屏幕范围的view。
     */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {//横向滑动的距离，recycler，状态
        // The fill runs before the shift so that the incoming view is already attached and moves
        // along with the others.
        int realDX = fillHorizontal(dx, recycler);//填充可视item，避免滑动时出现空白区域

        // Zero comes back when no child is attached, or when looping is off and the first or last
        // item's edge is already inside the view; the scroll then stops.
        if (realDX == 0) return 0;//不滑动

        // 移动容器内的item
        offsetChildrenHorizontal(-realDX);

        // Recycling runs after the shift, so it tests the new positions.
        recycleOffscreenViews(dx, recycler);

        return realDX;
    }

    // 填充横向滑动时进入屏幕的View：向左滑取最后一个View，向右滑取第一个View
    public final int fillHorizontal(int dx, RecyclerView.Recycler recycler) {
        // A positive dx moves the content left, so the gap opens at the right end; a dx of 0 takes
        // the other branch.
        if (dx > 0) {
            //向左滑动
            //取最后一个child
            View lastChild = getChildAt(getChildCount() - 1);
            if (lastChild == null) return 0;
            int lastPos = getPosition(lastChild);
            int childLeft = lastChild.getRight();//最右侧child的右边坐标.
            // 最后一个item右边缘坐标小于容器宽度，需要在右侧添加view.
            if (childLeft < getWidth()) {
                View newChild;//待添加新view
                // At the last adapter position a looping list continues with position 0; for
                // example, with 5 items and the last child at position 4, the new view is position
                // 0. Without looping the end has been reached.
                if (lastPos == getItemCount() - 1) {
                    if (looping)
                        newChild = recycler.getViewForPosition(0);
                    else
                        return 0;
                } else {
                    newChild = recycler.getViewForPosition(lastPos + 1);
                }
                if (newChild == null) return dx;
                //动态添加
                addView(newChild);//添加view
                measureChildWithMargins(newChild, 0, 0);
                int w = getDecoratedMeasuredWidth(newChild);
                int h = getDecoratedMeasuredHeight(newChild);
                //右边缘加item
                layoutDecorated(newChild, childLeft, 0, childLeft + w, h);
                // Only one view is added per call, and the full dx is reported as consumed.
                return dx;
            }
        } else {
            // When scrolling right, the gap opens once the first child's left edge reaches 0 or
            // more.
            View firstChild = getChildAt(0);
            if (firstChild == null) return 0;
            //向右滑动
            int firstPos = getPosition(firstChild);
            int childLeft = firstChild.getLeft();

            // 第一个item左边缘进入屏幕，需要在左侧添加view
            if (childLeft >= 0) {
                View newChild;
                // Before position 0 a looping list takes the last position; with five items that
                // is getItemCount() - 1 = 4.
                if (firstPos == 0) {
                    if (looping)
                        newChild = recycler.getViewForPosition(getItemCount() - 1);
                    else
                        return 0;
                } else {
                    newChild = recycler.getViewForPosition(firstPos - 1);
                }
                if (newChild == null) return 0;
                //动态添加
                addView(newChild, 0);//左
                measureChildWithMargins(newChild, 0, 0);
                int w = getDecoratedMeasuredWidth(newChild);
                int h = getDecoratedMeasuredHeight(newChild);
                //左边加item
                layoutDecorated(newChild, childLeft - w, 0, childLeft, h);
            }
        }

        // When no edge gap exists, the whole dx is reported as consumed.
        return dx;
    }

    // 回收移出屏幕的子View
    public final void recycleOffscreenViews(int dx, RecyclerView.Recycler recycler) {
        // A view is recycled only when it is fully outside: its right edge below 0 after a
        // leftward move, or its left edge past the width after a rightward move.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) continue;
            if (dx > 0) {
                // 如果条目移出屏幕左侧边线
                if (child.getRight() < 0) {
                    removeAndRecycleView(child, recycler);
                }
            } else {
                // 如果条目移出屏幕右侧边线
                if (child.getLeft() > getWidth()) {
                    removeAndRecycleView(child, recycler);
                }
            }
        }
    }
}

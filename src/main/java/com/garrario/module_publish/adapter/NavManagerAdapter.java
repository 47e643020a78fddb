/*
 * Drives a sectioned channel grid with headers, type 1 items and type 2 items, where edit mode
 * lets the user drag items or tap them across to the other group. A tap changes the item's type,
 * asks the drag listener to move it, and plays a slide of a bitmap copy of the tapped cell toward
 * where it will land. The RecyclerView saved when holders are created is used to find cell views
 * and place the copy. Touch handlers share one start time field for the drag delay, and startEdit
 * and endEdit flip the mode and rebind every row.
 */
package com.garrario.module_publish.adapter;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.callback.ItemDragHelperCallBack;
import com.garrario.module_base.entity.NavManagerSection;
import com.garrario.module_publish.R;
import com.garrario.module_publish.entity.NewsNavType;

import org.jetbrains.annotations.NotNull;

public class NavManagerAdapter extends BaseSectionQuickAdapter<NavManagerSection, BaseViewHolder> {
    /**
     * Edit mode flag; when false, touches and taps on items do nothing and the add, delete and
     * border icons are hidden.
     */
    private boolean mIsEdit;
    /**
     * Time of the last ACTION_DOWN, in milliseconds; shared by every cell's touch handler and
     * reset to 0 on up or cancel.
     */
    private long startTime;
    /**
     * A move must come more than this many milliseconds after the down before a drag is started.
     */
    private static final long SPACE_TIME = 100;//滑动间隔
    /**
     * Set from the parent in onCreateViewHolder; the tap handlers and animation need it to look up
     * cell views and positions.
     */
    private RecyclerView mRecyclerView;
    private ItemDragHelperCallBack.OnChannelDragListener onChannelDragListener;
    /**
     * Length of the slide animation in milliseconds.
     */
    private int ANIM_TIME = 360;//动画时间

    /**
     * Headers use their own layout, while types 1 and 2 share one cell layout and differ only in
     * which icons convert shows.
     */
    public NavManagerAdapter() {
        super(R.layout.home_item_nav_head);
        int item_nav_content = R.layout.base_item_nav_content;
        addItemType(1, item_nav_content);
        addItemType(2, item_nav_content);
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, @NotNull NavManagerSection item) {
        // A header's object is taken to be its title string.
        helper.setText(R.id.tv_nav_head, (String) item.getObject());
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, NavManagerSection item) {
        // Type 2 cells show the add icon and move into the type 1 group when tapped; type 1 cells
        // show the delete icon and move out.
        switch (helper.getItemViewType()) {
            case 2:
                helper.setVisible(R.id.iv_nav_add, mIsEdit);
                helper.setVisible(R.id.iv_border, mIsEdit);
                // Content objects are taken to be NewsNavType, whose name is the cell label.
                helper.setText(R.id.tv_nav_content, ((NewsNavType) item.getObject()).getName());
                helper.getView(R.id.rl_item_view).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning false outside edit mode leaves the touch to normal handling.
                        if (!mIsEdit) {
                            return false;
                        }
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                startTime = 0;
                                break;
                            case MotionEvent.ACTION_DOWN:
                                startTime = System.currentTimeMillis();
                                break;
                            case MotionEvent.ACTION_MOVE:
                                long moveTime = System.currentTimeMillis();
                                // A move event more than 100 ms after the down asks the listener
                                // to start dragging this holder; the call repeats for every later
                                // move event.
                                if (moveTime - startTime > SPACE_TIME) {//滑动间隔
                                    if (onChannelDragListener != null) {
                                        onChannelDragListener.onStarDrag(helper);
                                    }
                                }
                                break;
                        }
                        // Always returns false, so the click listener below still gets taps.
                        return false;
                    }
                });
                helper.getView(R.id.rl_item_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!mIsEdit) {
                            return;
                        }
                        // Both positions are read before the item's type changes, so the tapped
                        // item is not yet counted among type 1 items.
                        int myLastPosition = getMyLastPosition();
                        // Adapter position minus header views gives the index into getData,
                        // matching the indices returned by the position helpers.
                        int posisoin = helper.getAdapterPosition() - getHeaderLayoutCount();
                        View lastView = mRecyclerView.getLayoutManager().findViewByPosition(myLastPosition);
                        View currentView = mRecyclerView.getLayoutManager().findViewByPosition(posisoin);
                        // If the last type 1 cell is off screen or there is none (indexOfChild
                        // gives -1 for a missing view), no animation is possible, so the item only
                        // changes type and is moved; with no type 1 item at all the target is 0 +
                        // 1 = 1.
                        if (mRecyclerView.indexOfChild(lastView) < 0 || myLastPosition == -1) {
                            item.setItemType(1);
                            if (myLastPosition == -1) {
                                myLastPosition = 0;
                            }
                            if (onChannelDragListener != null) {
                                onChannelDragListener.onMoveToMyChannel(posisoin, myLastPosition + 1);
                            }
                            return;
                        }
                        GridLayoutManager layoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
                        int spanCount = layoutManager.getSpanCount();
                        // Default target is the cell right after the last type 1 cell: x is its
                        // right edge and y its top.
                        int left = lastView.getLeft();
                        int top = lastView.getTop();
                        int right = left + lastView.getWidth();
                        int bottom = top;
                        int myChannelSize = getMyChannelSize();
                        // When the type 1 count fills whole rows, e.g. 8 items with span 4, the
                        // new item starts a new row, so the target becomes the left of the cell
                        // three before the last one and the top just below it.
                        if (myChannelSize % spanCount == 0) {//最后一个占满一行
                            View rowFirstView = mRecyclerView.getLayoutManager().findViewByPosition(getMyLastPosition() - 3);
                            int viewTop = rowFirstView.getTop();
                            top = viewTop;
                            int viewBottom = top + rowFirstView.getHeight();
                            bottom = viewBottom;
                            right = left = rowFirstView.getLeft();
                        }
                        // The type is changed before notifying the listener so the moved item is
                        // already in its new group.
                        item.setItemType(1);
                        if (onChannelDragListener != null) {
                            onChannelDragListener.onMoveToMyChannel(posisoin, myLastPosition + 1);
                        }
                        // Animates the cell from its current place to the computed point in the
                        // RecyclerView's coordinates.
                        startAnimation(currentView, right, bottom);
                    }
                });
                break;
            case 1:
                helper.setVisible(R.id.iv_nav_del, mIsEdit);
                helper.setVisible(R.id.iv_border, mIsEdit);
                helper.setText(R.id.tv_nav_content, ((NewsNavType) item.getObject()).getName());
                helper.getView(R.id.rl_item_view).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (!mIsEdit) {
                            return false;
                        }
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                startTime = 0;
                                break;
                            case MotionEvent.ACTION_DOWN:
                                startTime = System.currentTimeMillis();
                                break;
                            case MotionEvent.ACTION_MOVE:
                                long moveTime = System.currentTimeMillis();
                                if (moveTime - startTime > SPACE_TIME) {//滑动间隔
                                    if (onChannelDragListener != null) {
                                        onChannelDragListener.onStarDrag(helper);
                                    }
                                }
                                break;
                        }
                        return false;
                    }
                });
                helper.getView(R.id.rl_item_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!mIsEdit) {
                            return;
                        }
                        // Index of the first type 2 item, or -1 if there is none.
                        int firstOtherPos = getOtherFirstPosition();
                        int posisoin = helper.getAdapterPosition() - getHeaderLayoutCount();
                        View firstOtherView = mRecyclerView.getLayoutManager().findViewByPosition(firstOtherPos);
                        View currentView = mRecyclerView.getLayoutManager().findViewByPosition(posisoin);
                        // Off screen or missing first type 2 cell means no animation: the type
                        // changes and the move target is that index minus one, or the last data
                        // index when there are no type 2 items.
                        if (mRecyclerView.indexOfChild(firstOtherView) < 0 || firstOtherPos == -1) {
                            item.setItemType(2);
                            if (firstOtherPos == -1) {
                                firstOtherPos = getData().size();
                            }
                            if (onChannelDragListener != null) {
                                onChannelDragListener.onMoveToOtherChannel(posisoin, firstOtherPos - 1);
                            }
                            return;
                        }
                        GridLayoutManager layoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
                        int spanCount = layoutManager.getSpanCount();
                        // The tapped cell is aimed at the spot of the first type 2 cell.
                        int left = firstOtherView.getLeft();
                        int top = firstOtherView.getTop();
                        int myChannelSize = getMyChannelSize();
                        // With a remainder of 1, e.g. 5 type 1 items in a 4-span grid, taking one
                        // out shrinks that group from two rows to one, so the target is lifted one
                        // cell height.
                        if (myChannelSize % spanCount == 1) {//第一个其他频道占满一行
                            top -= firstOtherView.getHeight();
                        }
                        item.setItemType(2);
                        if (onChannelDragListener != null) {
                            onChannelDragListener.onMoveToOtherChannel(posisoin, firstOtherPos - 1);
                        }
                        startAnimation(currentView, left, top);
                    }
                });
                break;
        }
    }

    /**
     * 生成镜像视图并平移到目标位置的动画
     */
    private void startAnimation(View currentView, int targetX, int targetY) {
        // The copy is added to the RecyclerView's parent so it can move freely over the grid.
        ViewGroup parent = (ViewGroup) mRecyclerView.getParent();
        ImageView mirrorView = addMirrorView(parent, currentView);
        // Offsets are target minus the cell's own left and top, e.g. a cell at x 300 sent to x 100
        // moves by -200.
        TranslateAnimation translateAnimator = getTranslateAnimator(targetX - currentView.getLeft(), targetY - currentView.getTop());
        // The real cell is hidden while the copy slides, and shown again in onAnimationEnd if
        // still hidden.
        currentView.setVisibility(View.INVISIBLE);
        mirrorView.startAnimation(translateAnimator);
        translateAnimator.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The copy is removed when the slide ends; fill-after kept it at the end point
                // until then.
                parent.removeView(mirrorView);
                if (currentView.getVisibility() == View.INVISIBLE) {
                    currentView.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent passed here is the RecyclerView itself, saved for later lookups; any tapped
        // cell already has a holder, so it is set before a tap can happen.
        mRecyclerView = (RecyclerView) parent;
        return super.onCreateViewHolder(parent, viewType);
    }

    private TranslateAnimation getTranslateAnimator(float targetX, float targetY) {
        // X and Y start at the view's own spot and end at absolute pixel offsets from it.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.ABSOLUTE, targetX,
                Animation.RELATIVE_TO_SELF, 0f, Animation.ABSOLUTE, targetY);
        translateAnimation.setDuration(ANIM_TIME);
        // Keeps the copy at its end point after the slide instead of snapping back.
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }

    /**
     * Snapshots the cell into a new ImageView placed over it inside the container, and returns
     * that copy.
     */
    private ImageView addMirrorView(ViewGroup containerView, View view) {
        /**
         * 我们要获取cache首先要通过setDrawingCacheEnable方法开启cache，然后再调用getDrawingCache方法就可以获得view的cache图片了。
         * buildDrawingCache方法可以不用调用，因为调用getDrawingCache方法时，若发现cache为空且enable状态为true，则会主动调用buildDrawingCache方法生成cache
         */
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        ImageView mirrorView = new ImageView(view.getContext());
        // The cache bitmap is copied so the mirror keeps its pixels once caching is turned off
        // below.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        mirrorView.setImageBitmap(bitmap);
        view.setDrawingCacheEnabled(false);
        int[] locations = new int[2];
        view.getLocationOnScreen(locations);
        int[] parenLocations = new int[2];
        mRecyclerView.getLocationOnScreen(parenLocations);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
        // Left margin is the cell's screen x; top is the cell's screen y minus the RecyclerView's,
        // so the copy sits at the same height within it.
        layoutParams.setMargins(locations[0], locations[1] - parenLocations[1], 0, 0);
        containerView.addView(mirrorView, layoutParams);
        return mirrorView;
    }

    /**
     * Scans from the front for the first type 2 item; returns -1 if there is none.
     */
    private int getOtherFirstPosition() {
        int size = getData().size();
        for (int i = 0; i < size; i++) {
            if (2 == getData().get(i).getItemType()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Counts type 1 items across all data, headers excluded.
     */
    public int getMyChannelSize() {
        int count = 0;
        int size = getData().size();
        for (int i = 0; i < size; i++) {
            if (1 == getData().get(i).getItemType()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Scans from the end for the last type 1 item; returns -1 if there is none.
     */
    private int getMyLastPosition() {
        for (int i = getData().size() - 1; i > -1; i--) {
            if (1 == getData().get(i).getItemType()) {
                return i;
            }
        }
        return -1;
    }

    public void setOnChannelDragListener(ItemDragHelperCallBack.OnChannelDragListener onChannelDragListener) {
        this.onChannelDragListener = onChannelDragListener;
    }

    /**
     * Turns edit mode on and rebinds every row so the icons and border appear.
     */
    public void startEdit() {
        mIsEdit = true;
        notifyDataSetChanged();
    }

    /**
     * Turns edit mode off and rebinds every row so the icons and border hide.
     */
    public void endEdit() {
        mIsEdit = false;
        notifyDataSetChanged();
    }
}

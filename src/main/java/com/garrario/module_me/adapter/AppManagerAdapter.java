/*
 * Drives a sectioned grid for editing navigation apps, split into type-1 items (counted by
 * getMyChannelSize) and type-2 items, with header rows captioned from each section's object.
 * startEdit and endEdit toggle edit mode, which shows the add or delete badges and makes touches
 * and taps act. A press held longer than SPACE_TIME and then moved hands the holder to the drag
 * listener. A tap flips the item's type and reports the move through onMoveToOtherChannel or
 * onMoveToMyChannel. When the target cell is attached, the tap also animates a bitmap copy of the
 * cell toward it. Positions are found by scanning mData, the list also given to the superclass,
 * and mRecyclerView is captured in onCreateViewHolder.
 */
package com.garrario.module_me.adapter;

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
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_me.R;
import com.garrario.module_me.entity.AppBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 导航应用适配器
 */
public class AppManagerAdapter extends BaseSectionQuickAdapter<NavManagerSection, BaseViewHolder> {
    /**
     * Every call site checks this for null. Without a listener, taps still change item types, but
     * nothing is told of the move.
     */
    private ItemDragHelperCallBack.OnChannelDragListener onChannelDragListener;
    private boolean mIsEdit;
    private RecyclerView mRecyclerView;
    private List<NavManagerSection> mData;
    /**
     * A press must last over 100 ms after ACTION_DOWN before a move starts a drag, so a quick
     * swipe does not start one.
     */
    private static final long SPACE_TIME = 100;
    /**
     * Shared by the touch listeners of all cells. It is set on ACTION_DOWN and reset to 0 on up or
     * cancel.
     */
    private long startTime;
    /**
     * Duration of the move animation, in milliseconds.
     */
    private int ANIM_TIME = 360;

    public AppManagerAdapter(List<NavManagerSection> data) {
        super(R.layout.home_item_nav_head, data);
        this.mData = data;

        // Types 1 and 2 share one layout. convert tells them apart by view type and shows either
        // the delete badge or the add badge.
        addItemType(1, R.layout.base_item_nav_grid_content);
        addItemType(2, R.layout.base_item_nav_grid_content);
    }

    @Override
    protected void convertHeader(@NotNull final BaseViewHolder helper, @NotNull final NavManagerSection item) {
        helper.setText(R.id.tv_nav_head, (String) item.getObject());
    }

    @Override
    protected void convert(@NotNull final BaseViewHolder helper, final NavManagerSection item) {
        final AppBean nav = (AppBean) item.getObject();
        int viewType = helper.getItemViewType();
        switch (viewType) {
            case 1:
                helper.setVisible(R.id.iv_nav_del, mIsEdit);
                helper.setVisible(R.id.iv_border, mIsEdit);
                helper.setText(R.id.tv_nav_content, nav.getName());
                PhotoUtil.loadBgDefaultImg(helper.getView(R.id.iv_menu), nav.getIcon());
                // The touch listener returns false in every branch, so the click listener still
                // receives the events. Its only effect is starting a drag.
                helper.getView(R.id.rl_item_view).setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {
                        if (!mIsEdit) {
                            return false;
                        }
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                startTime = System.currentTimeMillis();
                                break;
                            case MotionEvent.ACTION_MOVE:
                                // For example, a down at 1000 ms followed by a move at 1150 ms
                                // gives 150 > 100 and starts a drag. Every later move event
                                // repeats the call.
                                if (System.currentTimeMillis() - startTime > SPACE_TIME) {
                                    if (onChannelDragListener != null) {
                                        onChannelDragListener.onStarDrag(helper);
                                    }
                                }
                                break;

                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                startTime = 0;
                                break;

                            default:
                                break;
                        }
                        return false;
                    }
                });
                // Fixed items hide the delete badge and lose the tap handler, so a tap cannot move
                // them. They keep the drag touch listener.
                if (nav.isFix()) {
                    helper.setVisible(R.id.iv_nav_del, false);
                    helper.getView(R.id.rl_item_view).setOnClickListener(null);
                    break;
                }
                helper.getView(R.id.rl_item_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!mIsEdit) {
                            return;
                        }
                        // Looked up before this item's type changes, so it is the current first
                        // index of the type-2 group.
                        int otherFirstPosition = getOtherFirstPosition();
                        // Subtracts the header layout count to get the item's index within the
                        // data list.
                        int adapterPosition = helper.getAdapterPosition() - getHeaderLayoutCount();
                        View moveView = mRecyclerView.getLayoutManager().findViewByPosition(adapterPosition);
                        View firstView = mRecyclerView.getLayoutManager().findViewByPosition(otherFirstPosition);

                        // indexOfChild is -1 when the target cell is not attached, including when
                        // it is null. In that case the move is reported without any animation.
                        if (mRecyclerView.indexOfChild(firstView) >= 0 && otherFirstPosition != -1) {
                            int spanCount = ((GridLayoutManager) mRecyclerView.getLayoutManager()).getSpanCount();
                            int targetX = firstView.getLeft();
                            int targetY = firstView.getTop();
                            // The target is the first cell of the type-2 group. If the type-1
                            // group has one item past a full row (for example 5 items with span
                            // 4), that group loses a row once this item leaves. The target
                            // therefore moves up by one cell height.
                            if (getMyChannelSize() % spanCount == 1) {
                                targetY -= firstView.getHeight();
                            }
                            item.setItemType(2);

                            if (onChannelDragListener != null) {
                                // Subtracts 1 because removing this item from ahead of the type-2
                                // group shifts that group's start back by one.
                                onChannelDragListener.onMoveToOtherChannel(adapterPosition, otherFirstPosition - 1);
                            }

                            startAnimation(moveView, targetX, targetY);
                        } else {
                            item.setItemType(2);
                            // With no type-2 item left, the target falls back to the list end. For
                            // example, with 10 entries the target is 10 and it is reported as 9.
                            int target = otherFirstPosition == -1 ? mData.size() : otherFirstPosition;
                            if (onChannelDragListener != null) {
                                onChannelDragListener.onMoveToOtherChannel(adapterPosition, target - 1);
                            }
                        }
                    }
                });
                break;
            case 2:
                helper.setVisible(R.id.iv_nav_add, mIsEdit);
                helper.setVisible(R.id.iv_border, mIsEdit);
                helper.setText(R.id.tv_nav_content, nav.getName());
                PhotoUtil.loadBgDefaultImg(helper.getView(R.id.iv_menu), nav.getIcon());
                helper.getView(R.id.rl_item_view).setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {
                        if (!mIsEdit) {
                            return false;
                        }
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                startTime = System.currentTimeMillis();
                                break;
                            case MotionEvent.ACTION_MOVE:
                                if (System.currentTimeMillis() - startTime > SPACE_TIME) {
                                    if (onChannelDragListener != null) {
                                        onChannelDragListener.onStarDrag(helper);
                                    }
                                    return false;
                                }
                                break;

                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                startTime = 0;
                                break;

                            default:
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
                        int myLastPosition = getMyLastPosition();
                        int adapterPosition = helper.getAdapterPosition() - getHeaderLayoutCount();
                        View moveView = mRecyclerView.getLayoutManager().findViewByPosition(adapterPosition);
                        View lastView = mRecyclerView.getLayoutManager().findViewByPosition(myLastPosition);
                        if (mRecyclerView.indexOfChild(lastView) >= 0 && myLastPosition != -1) {
                            int spanCount = ((GridLayoutManager) mRecyclerView.getLayoutManager()).getSpanCount();
                            // Aims just right of the last type-1 cell, at the slot this item will
                            // take.
                            int targetX = lastView.getLeft() + lastView.getWidth();
                            int targetY = lastView.getTop();
                            // When the type-1 group fills whole rows (for example 8 items with
                            // span 4), the new item starts a new row. The target then becomes the
                            // spot below the cell 3 positions before the last one.
                            if (getMyChannelSize() % spanCount == 0) {
                                View lastLineFirstView = mRecyclerView.getLayoutManager().findViewByPosition(getMyLastPosition() - 3);
                                targetX = lastLineFirstView.getLeft();
                                targetY = lastLineFirstView.getTop() + lastLineFirstView.getHeight();
                            }
                            item.setItemType(1);
                            if (onChannelDragListener != null) {
                                // Reports the move into the slot right after the last type-1 item.
                                onChannelDragListener.onMoveToMyChannel(adapterPosition, myLastPosition + 1);
                            }
                            startAnimation(moveView, targetX, targetY);

                        } else {
                            item.setItemType(1);
                            // With no type-1 item the target is 0, so the move is reported to
                            // position 1.
                            int target = myLastPosition == -1 ? 0 : myLastPosition;
                            if (onChannelDragListener != null) {
                                onChannelDragListener.onMoveToMyChannel(adapterPosition, target + 1);
                            }
                        }

                    }
                });
                break;
        }
    }

    /**
     * Scans backward for the last type-1 entry in mData and returns -1 if there is none.
     */
    private int getMyLastPosition() {
        int lastPosition = -1;
        for (int i = mData.size() - 1; i > -1; i--) {
            NavManagerSection section = mData.get(i);
            if (1 == section.getItemType()) {
                return i;
            }
        }
        return lastPosition;
    }

    /**
     * Scans forward for the first type-2 entry in mData and returns -1 if there is none.
     */
    private int getOtherFirstPosition() {
        int firstPosition = -1;
        for (int i = 0; i < mData.size(); i++) {
            NavManagerSection section = mData.get(i);
            if (2 == section.getItemType()) {
                return i;
            }
        }
        return firstPosition;
    }

    /**
     * Captures the cell from its drawing cache into a new ImageView added to parent. The copy is
     * placed at the cell's screen x and at its y relative to the RecyclerView, so it sits over the
     * original.
     */
    private ImageView addMirrorView(ViewGroup parent, View view) {
        // Clearing the cache first forces a new capture instead of reusing an earlier image.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        ImageView mirrorView = new ImageView(view.getContext());
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        mirrorView.setImageBitmap(bitmap);
        view.setDrawingCacheEnabled(false);
        int[] locations = new int[2];
        view.getLocationOnScreen(locations);
        int[] parentLocation = new int[2];
        mRecyclerView.getLocationOnScreen(parentLocation);
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
        ((FrameLayout.LayoutParams) layoutParams).setMargins(locations[0], locations[1] - parentLocation[1], 0, 0);
        parent.addView(mirrorView, layoutParams);
        return mirrorView;
    }

    private void startAnimation(View moveView, int targetX, int targetY) {
        final ViewGroup parent = (ViewGroup) mRecyclerView.getParent();
        final ImageView mirrorView = addMirrorView(parent, moveView);
        // Distances from the cell's current left and top to the target. For example, a cell at
        // (0,200) with a target of (150,0) moves by (150,-200).
        TranslateAnimation translateAnimation = getTranslateAnimator(targetX - moveView.getLeft(), targetY - moveView.getTop());
        // The original cell is hidden while the copy moves, so the cell does not appear twice.
        moveView.setVisibility(View.INVISIBLE);
        mirrorView.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                parent.removeView(mirrorView);
                // The cell is restored only if it is still invisible, so a visibility set
                // elsewhere in the meantime is kept.
                if (moveView.getVisibility() == View.INVISIBLE) {
                    moveView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private TranslateAnimation getTranslateAnimator(float targetX, float targetY) {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.ABSOLUTE, targetX,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.ABSOLUTE, targetY);
        translateAnimation.setDuration(ANIM_TIME);
        // fillAfter keeps the copy at the target until onAnimationEnd removes it.
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Keeps the parent RecyclerView, which the tap handlers use to find cells and the span
        // count.
        mRecyclerView = (RecyclerView) parent;
        return super.onCreateViewHolder(parent, viewType);
    }


    public void startEdit() {
        mIsEdit = true;
        // A full rebind makes every cell recheck mIsEdit for its badges and listeners.
        notifyDataSetChanged();
    }

    public void endEdit() {
        mIsEdit = false;
        notifyDataSetChanged();
    }

    public void setOnChannelDragListener(ItemDragHelperCallBack.OnChannelDragListener onChannelDragListener) {
        this.onChannelDragListener = onChannelDragListener;
    }


    /**
     * Counts the type-1 entries. The tap handlers use the count to tell whether that group fills
     * its last grid row.
     */
    public int getMyChannelSize() {
        int count = 0;
        for (int i = 0; i < mData.size(); i++) {
            NavManagerSection section = mData.get(i);
            if (1 == section.getItemType()) {
                count++;
            }
        }
        return count;
    }

}

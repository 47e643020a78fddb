/*
 * Shows a sectioned grid of navigation channels, with String section headers and items whose type
 * is 1 for the user's own channels and 2 for recommended ones. startEdit and endEdit set a shared
 * flag and rebind every row, so the add or delete badges appear and the touch and click handlers,
 * which check the flag on each event, become active. Pressing a row for more than SPACE_TIME and
 * then moving asks the registered listener to start a drag. A click flips the item's type and
 * reports source and target indexes to the listener, and when the target cell is on screen a
 * bitmap copy of the row slides there while the real row stays hidden. The RecyclerView reference
 * used by the click and animation code is captured in onCreateViewHolder, so those paths rely on a
 * holder having been created first.
 */
package com.garrario.module_home.adapter;

import com.garrario.module_base.callback.ItemDragHelperCallBack;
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
import com.garrario.module_base.entity.NavManagerSection;
import com.garrario.module_base.entity.main.TopNavCatBean;
import com.garrario.module_home.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 导航设置适配器，可拖拽
 */
public class NavManagerAdapter extends BaseSectionQuickAdapter<NavManagerSection, BaseViewHolder> {
    private boolean mIsEdit; //当前是否在编辑模式下
    /**
     * Same list handed to the base adapter; the position helpers scan it by item type, and the
     * indexes they return are indexes into this list.
     */
    private List<NavManagerSection> mData;
    /**
     * Time of the last ACTION_DOWN, shared by every row's touch listener; reset to 0 on up or
     * cancel.
     */
    private long startTime;
    private ItemDragHelperCallBack.OnChannelDragListener onChannelDragListener;
    /**
     * Milliseconds a press must last before a move event starts a drag.
     */
    private static final long SPACE_TIME = 100;
    /**
     * Set in onCreateViewHolder and null until then.
     */
    private RecyclerView mRecyclerView;
    /**
     * 动画执行的时间
     */
    private int ANIM_TIME = 360;

    public NavManagerAdapter(List<NavManagerSection> list) {
        // The layout given here is used for section headers; both item types map to the same
        // content layout below and differ only in which badge convert shows.
        super(R.layout.home_item_nav_head, list);
        mData = list;
        addItemType(1, R.layout.base_item_nav_content);//我组件
        addItemType(2, R.layout.base_item_nav_content);//推荐

    }

    //添加镜像移动的View,并返回该View
    private ImageView addMirrorView(ViewGroup parent, View view) {
        // Dropping the old cache first makes the snapshot reflect the view's current look rather
        // than an earlier cached image.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);

        //创建一个ImageView用来展示View 缓存图像
        ImageView mirrorView = new ImageView(view.getContext());
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        mirrorView.setImageBitmap(bitmap);
        view.setDrawingCacheEnabled(false);

        int[] locations = new int[2];
        // The x margin uses the raw screen x, while y is made relative to the RecyclerView's top;
        // for example, a row at screen y 500 in a RecyclerView at screen y 200 gets a top margin
        // of 300.
        view.getLocationOnScreen(locations);
        //需要减掉recyclerView的偏移量
        int[] loc = new int[2];
        mRecyclerView.getLocationOnScreen(loc);
        //设置这个镜像View的宽高，以及屏幕位置
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());

        ((FrameLayout.LayoutParams) params).setMargins(locations[0], locations[1] - loc[1], 0, 0);
        parent.addView(mirrorView, params);

        return mirrorView;
    }


    /**
     * 创建位移动画
     */
    private TranslateAnimation getTranslateAnimator(float toX, float toY) {
        // Deltas are absolute pixels from the mirror's starting place; fillAfter keeps it at the
        // end point until onAnimationEnd removes it.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.ABSOLUTE, toX, Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, toY);
        translateAnimation.setDuration(ANIM_TIME);
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }

    /**
     * 开始执行动画，从View的位置移动动指定的位置
     */
    private void startAnimation(final View view, int toX, int toY) {
        // The mirror goes into the RecyclerView's parent, not the RecyclerView itself, so the
        // layout manager does not treat it as an item.
        final ViewGroup parent = (ViewGroup) mRecyclerView.getParent();
        //添加移动的镜像View
        final ImageView mirrorView = addMirrorView(parent, view);
        //获取移动动画
        final TranslateAnimation animator = getTranslateAnimator(toX - view.getLeft(), toY - view.getTop());
        // The real row is hidden while its copy moves, so only one image is seen.
        view.setVisibility(View.INVISIBLE);
        mirrorView.startAnimation(animator);
        animator.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The row is made visible again only if it is still INVISIBLE, so a GONE row stays
                // as it is.
                parent.removeView(mirrorView);
                if (view.getVisibility() == View.INVISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void convert(@NotNull final BaseViewHolder helper, final NavManagerSection item) {
        // Only item rows reach this method; their object is a TopNavCatBean.
        final TopNavCatBean navCat = (TopNavCatBean) item.getObject();
        switch (helper.getItemViewType()) {
            case 2:  //其他频道
                helper.setVisible(R.id.iv_nav_add, mIsEdit);
                helper.setVisible(R.id.iv_border, mIsEdit);
                helper.setText(R.id.tv_nav_content, ((TopNavCatBean) item.getObject()).getName());
                // Starts a drag only in edit mode and only once a move comes more than SPACE_TIME
                // after the press; returning false lets the click listener still receive the tap.
                helper.getView(R.id.rl_item_view).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (!mIsEdit) {
                            return false;
                        }
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                startTime = System.currentTimeMillis();
                                break;
                            case MotionEvent.ACTION_MOVE:
                                // Fires on every move event past the threshold, not just the
                                // first.
                                if (System.currentTimeMillis() - startTime > SPACE_TIME) {
                                    if (onChannelDragListener != null) {
                                        onChannelDragListener.onStarDrag(helper);
                                    }
                                }
                                break;
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_UP:
                                startTime = 0;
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
                        // Index of the last own channel; the clicked item will be placed right
                        // after it.
                        int position = getMyLastPosition();
                        // Header views are subtracted so the index lines up with the list.
                        int curPosition = helper.getAdapterPosition() - getHeaderLayoutCount();
                        View oldView = mRecyclerView.getLayoutManager().findViewByPosition(position);
                        View curView = mRecyclerView.getLayoutManager().findViewByPosition(curPosition);
                        // If the last own cell is not a laid-out child, or there are no own
                        // channels, there are no target coordinates, so the type is switched and
                        // the listener told without animation; with no own channels the target
                        // index becomes 1.
                        if (mRecyclerView.indexOfChild(oldView) < 0 || position == -1) {
                            item.setItemType(1);
                            if (position == -1) {
                                position = 0;
                            }
                            if (onChannelDragListener != null) {
                                onChannelDragListener.onMoveToMyChannel(curPosition, (position + 1));
                            }
                            return;
                        }
                        GridLayoutManager manager = (GridLayoutManager) mRecyclerView.getLayoutManager();
                        int spanCount = manager.getSpanCount();
                        // By default the item lands just right of the last own cell, on the same
                        // row.
                        int targetX = oldView.getLeft() + oldView.getWidth();
                        int targetY = oldView.getTop();
                        // A count that divides evenly by the span means the last own row is full,
                        // for example 8 items over 4 columns, so the item starts a new row below
                        // that row's first cell, three positions back from the last item.
                        if (getMyChannelSize() % spanCount == 0) {
                            //在最后一行的第一个（第一排4个）
                            oldView = mRecyclerView.getLayoutManager().findViewByPosition(getMyLastPosition() - 3);
                            targetX = oldView.getLeft();
                            targetY = oldView.getTop() + oldView.getHeight();
                        }
                        // Changing the type here makes any later bind of this row take the
                        // own-channel branch.
                        item.setItemType(1);
                        if (onChannelDragListener != null) {
                            onChannelDragListener.onMoveToMyChannel(curPosition, (position + 1));
                        }

                        startAnimation(curView, targetX, targetY);


                    }
                });
                break;
            case 1:  //我的频道
                helper.setVisible(R.id.iv_nav_del, mIsEdit);
                helper.setVisible(R.id.iv_border, mIsEdit);
                helper.setText(R.id.tv_nav_content, ((TopNavCatBean) item.getObject()).getName());
                helper.getView(R.id.rl_item_view).setOnTouchListener(new View.OnTouchListener() {
                    @Override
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
                                }
                                break;
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_UP:
                                startTime = 0;
                                break;
                        }
                        return false;
                    }
                });
                // Fixed channels get no click listener, so tapping never moves them out of the
                // user's section.
                if (!navCat.isFix()) {
                    helper.getView(R.id.rl_item_view).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!mIsEdit) {
                                return;
                            }
                            // Index of the first recommended channel; the target is reported as
                            // the index before it, because the clicked item sits above it and its
                            // removal shifts that slot up by one.
                            int position = getOtherFirstPosition();
                            int curPosition = helper.getAdapterPosition() - getHeaderLayoutCount();
                            View oldView = mRecyclerView.getLayoutManager().findViewByPosition(position);
                            View curView = mRecyclerView.getLayoutManager().findViewByPosition(curPosition);
                            // With no target cell on screen, or no recommended channels, the type
                            // is switched without animation; with none, the target becomes
                            // mData.size() - 1.
                            if (mRecyclerView.indexOfChild(oldView) < 0 || position == -1) {
                                item.setItemType(2);
                                if (position == -1) {
                                    position = mData.size();
                                }
                                if (onChannelDragListener != null) {
                                    onChannelDragListener.onMoveToOtherChannel(curPosition, (position - 1));
                                }
                                return;
                            }
                            GridLayoutManager manager = (GridLayoutManager) mRecyclerView.getLayoutManager();
                            int spanCount = manager.getSpanCount();
                            int targetX = oldView.getLeft();
                            int targetY = oldView.getTop();
                            // A remainder of 1, for example 5 own items over 4 columns, means the
                            // moving item is alone on the last own row; that row empties and the
                            // recommended section moves up, so the target is raised by one cell
                            // height.
                            if (getMyChannelSize() % spanCount == 1) {
                                //在最后一行的第一个
                                targetY = oldView.getTop() - oldView.getHeight();
                            }
                            item.setItemType(2);
                            if (onChannelDragListener != null) {
                                onChannelDragListener.onMoveToOtherChannel(curPosition, (position - 1));
                            }

                            startAnimation(curView, targetX, targetY);


                        }
                    });
                    //可以删除
                } else {
                    //不可删除
                    //不可点击
                    helper.setVisible(R.id.iv_nav_del, false);
                    // Holders are reused, so clearing the listener keeps a handler bound earlier
                    // for a movable channel from firing on a fixed one.
                    helper.getView(R.id.rl_item_view).setOnClickListener(null);
                }

                break;
        }

    }

    @Override
    protected void convertHeader(BaseViewHolder helper, @NotNull NavManagerSection item) {
        // Header rows carry their title as a String.
        helper.setText(R.id.tv_nav_head, (String) item.getObject());
    }

    public void startEdit() {
        // Rebinding every row updates the badges; handlers bound earlier read mIsEdit when each
        // event arrives.
        mIsEdit = true;
        notifyDataSetChanged();

    }

    public void endEdit() {
        mIsEdit = false;
        notifyDataSetChanged();
    }

    public void setOnChannelDragListener(ItemDragHelperCallBack.OnChannelDragListener listener) {
        this.onChannelDragListener = listener;
    }

    /**
     * 获取我的频道的Size
     */
    public int getMyChannelSize() {
        // Called before an item's type is switched, so the moving item is counted only if it
        // starts on the own side.
        int size = 0;
        for (int i = 0; i < mData.size(); i++) {

            if (1 == mData.get(i).getItemType()) {
                size++;
            }
        }
        return size;
    }

    /**
     * 获取"我的频道"最后一个条目的Position
     */
    private int getMyLastPosition() {
        // Scans from the end so the first match is the last own channel; returns -1 when there are
        // none.
        for (int i = mData.size() - 1; i > -1; i--) {
            if (1 == mData.get(i).getItemType()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取"其他频道"第一个条目的Position
     */
    private int getOtherFirstPosition() {

        // Returns -1 when the list has no recommended channels.
        for (int i = 0; i < mData.size(); i++) {
            if (2 == mData.get(i).getItemType()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent passed here is the RecyclerView; keeping it gives the click and mirror code
        // the layout manager and the screen position.
        mRecyclerView = (RecyclerView) parent;
        return super.onCreateViewHolder(parent, viewType);
    }

}

/*
 * Draws a row of page markers for a banner. setData builds one BannerItemView per page.
 * setCurrentIndex animates the newly chosen marker's rectWidth up and its alpha to 1, while the
 * previous marker shrinks back and fades to 0.2. The amount each marker grows comes from
 * getItemOffset, using the item type read from attributes. currentIndex records which marker is
 * open.
 */
package com.garrario.module_base.view.widget;

import cn.rongcloud.im.R;
import app.ui.widget.DisplayUtils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BannerIndicator extends LinearLayout {

    /**
     * Index of the marker currently drawn open; setData resets it to 0.
     */
    public int currentIndex;
    public final int itemMargin;
    public final int itemWidth;
    public final int itemHeight;
    public final int itemType;

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.HORIZONTAL);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BannerIndicator);

        // Defaults are 3dp margin, 12dp width and 4dp height, and type 1.
        itemMargin = (int) a.getDimension(R.styleable.BannerIndicator_indicatorItemMargin, DisplayUtils.dpToPx(3));
        itemWidth = (int) a.getDimension(R.styleable.BannerIndicator_indicatorItemWidth, DisplayUtils.dpToPx(12));
        itemHeight = (int) a.getDimension(R.styleable.BannerIndicator_indicatorItemHeight, DisplayUtils.dpToPx(4));

        // Copied into every marker's location by setData, which getItemOffset reads back.
        itemType = a.getInt(R.styleable.BannerIndicator_indicatorItemType, 1);

        a.recycle();
    }

    private void setLarge(final int index) {
        if (getChildAt(index) instanceof BannerItemView) {
            AnimatorSet animatorSet = new AnimatorSet();
            BannerItemView bitmapView = (BannerItemView) getChildAt(index);
            // ObjectAnimator drives rectWidth through a setter looked up by name on the marker,
            // growing it from 0 to the offset over 200 ms alongside the fade-in.
            ObjectAnimator widthAnimator = ObjectAnimator.ofFloat(bitmapView, "rectWidth", 0, getItemOffset(bitmapView));
            ObjectAnimator translationX = ObjectAnimator.ofFloat(getChildAt(index), "alpha", 0.2f, 1f);
            animatorSet.play(widthAnimator).with(translationX);
            animatorSet.setDuration(200);
            animatorSet.start();
        }
    }


    /**
     * Marks the page at this position as the current one, with the widening animation.
     */
    public void changePosition(int position) {
        setCurrentIndex(position);
    }

    public void setCurrentIndex(final int finalPosition) {
        int last = currentIndex;
        // Selecting the open marker again does nothing. An index with no child makes getChildAt
        // return null, so neither animation runs, but currentIndex is still updated.
        if (last == finalPosition) {
            return;
        }
        //展开
        setLarge(finalPosition);
        //收起
        setSmall(last);
        // Updated only after setSmall, because setSmall fades the child at currentIndex, which at
        // that point is still the old marker.
        currentIndex = finalPosition;
    }

    public final int getItemOffset(BannerItemView bitmapView) {
        int itemLocation = bitmapView.getLocation();
        // With the default 12dp width and 4dp height, location 0 grows by 4dp, locations 1 and 2
        // grow by 8dp, and any other location does not grow.
        switch (itemLocation) {
            case 0:
                return (itemWidth - itemHeight) / 2;
            case 1:
                return (itemWidth - itemHeight);
            case 2:
                return (itemWidth - itemHeight);
        }
        return 0;
    }

    public void setData(int size) {
        // Rebuilds all markers and reopens the first one.
        removeAllViews();
        currentIndex = 0;
        // A banner with zero or one page hides the indicator but still builds its markers.
        if (size <= 1) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
        for (int i = 0; i < size; i++) {
            BannerItemView bitmapView = new BannerItemView(getContext());
            bitmapView.location = itemType;
            LayoutParams params = new LayoutParams(itemWidth, itemHeight);
            // Every marker after the first gets a left margin and starts faded at 0.2 alpha; the
            // first starts fully opaque.
            if (i > 0) {
                //设置有间距
                params.setMargins(itemMargin, 0, 0, 0);
                bitmapView.setAlpha(0.2f);
            } else {
                params.setMargins(0, 0, 0, 0);
                bitmapView.setAlpha(1);
            }
            bitmapView.setLayoutParams(params);
            addView(bitmapView);
            setLarge(0);
        }
    }

    public void setSmall(final int index) {
        if (getChildAt(index) instanceof BannerItemView) {
            AnimatorSet animatorSet = new AnimatorSet();
            // The fade targets currentIndex, while the shrink targets index; setCurrentIndex
            // passes the old index before changing currentIndex, so both act on the same marker.
            ObjectAnimator translationX = ObjectAnimator.ofFloat(getChildAt(currentIndex), "alpha", 1f, 0.2f);
            BannerItemView bitmapView = (BannerItemView) getChildAt(index);
            ObjectAnimator widthAnimator = ObjectAnimator.ofFloat(bitmapView, "rectWidth", getItemOffset(bitmapView), 0);
            animatorSet.play(widthAnimator).with(translationX);
            animatorSet.setDuration(200);
            animatorSet.start();
        }
    }
}

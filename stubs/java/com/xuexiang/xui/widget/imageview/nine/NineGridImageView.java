// Stand-in for XUI (com.xuexiang.xui): lays out up to maxSize (9 by default) images in a grid of
// square cells, three to a row (two to a row for exactly four), spaced 4dp apart. The cells are made
// and filled by the adapter; a click on a cell goes to the adapter and then to the
// ItemImageClickListener.
package com.xuexiang.xui.widget.imageview.nine;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class NineGridImageView<T> extends ViewGroup {

    private int mMaxSize = 9;
    private final int mGap;
    private NineGridImageViewAdapter<T> mAdapter;
    private ItemImageClickListener<T> mItemImageClickListener;
    private List<T> mImgDataList = new ArrayList<>();
    private final List<ImageView> mImageViews = new ArrayList<>();

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    /** A new adapter makes new cells at the next setImagesData. */
    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        mAdapter = adapter;
        mImageViews.clear();
        removeAllViews();
    }

    public void setItemImageClickListener(ItemImageClickListener<T> listener) {
        mItemImageClickListener = listener;
    }

    public void setMaxSize(int maxSize) {
        mMaxSize = maxSize;
    }

    public void setImagesData(List<T> list) {
        mImgDataList = list == null ? new ArrayList<T>() : list;
        int count = Math.min(mImgDataList.size(), mMaxSize);
        if (mAdapter == null || count == 0) {
            removeAllViews();
            requestLayout();
            return;
        }
        while (mImageViews.size() < count) {
            final ImageView imageView = mAdapter.generateImageView(getContext());
            imageView.setOnClickListener(v -> onCellClick(imageView));
            mImageViews.add(imageView);
        }
        // Every cell is in place before any is filled, so a display call sees the whole grid.
        removeAllViews();
        for (int i = 0; i < count; i++) {
            addView(mImageViews.get(i), generateDefaultLayoutParams());
        }
        for (int i = 0; i < count; i++) {
            mAdapter.onDisplayImage(getContext(), mImageViews.get(i), mImgDataList.get(i));
        }
        requestLayout();
    }

    private void onCellClick(ImageView imageView) {
        int index = indexOfChild(imageView);
        if (index < 0) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.onItemImageClick(imageView, index, mImgDataList);
        }
        if (mItemImageClickListener != null) {
            mItemImageClickListener.onItemImageClick(imageView, index, mImgDataList);
        }
    }

    private int columns() {
        return getChildCount() == 4 ? 2 : 3;
    }

    private int cellSize(int width) {
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight() - 2 * mGap) / 3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int cell = cellSize(width);
        int rows = count == 0 ? 0 : (count + columns() - 1) / columns();
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * mGap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % columns) * (cell + mGap);
            int top = getPaddingTop() + (i / columns) * (cell + mGap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}

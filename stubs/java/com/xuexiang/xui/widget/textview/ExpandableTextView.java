// Stand-in for XUI (com.xuexiang.xui): a text that shows at most etv_maxCollapsedLines lines (3 by
// default) while collapsed, with a toggle button under it when the text is longer. With
// setText(text, states, position) the collapsed state of each list position is kept in states
// (true, collapsed, when absent) so recycled rows come back as the user left them.
package com.xuexiang.xui.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.xuexiang.xui.R;

public class ExpandableTextView extends LinearLayout {

    /** The collapsed state of each list position, and this view's position in it. */
    public SparseBooleanArray mCollapsedStatus;
    public int mPosition;
    public boolean mCollapsed = true;
    /** The toggle button: mExpandDrawable while collapsed, mCollapseDrawable while expanded. */
    public final ImageButton mButton;
    public Drawable mExpandDrawable;
    public Drawable mCollapseDrawable;

    private final TextView mTextView;
    private final int mMaxCollapsedLines;
    private boolean mRelayout;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView, defStyleAttr, 0);
        mMaxCollapsedLines = a.getInt(R.styleable.ExpandableTextView_etv_maxCollapsedLines, 3);
        a.recycle();
        mExpandDrawable = ContextCompat.getDrawable(context, android.R.drawable.arrow_down_float);
        mCollapseDrawable = ContextCompat.getDrawable(context, android.R.drawable.arrow_up_float);

        mTextView = new TextView(context);
        addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mButton = new ImageButton(context);
        mButton.setBackground(null);
        mButton.setImageDrawable(mExpandDrawable);
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.END;
        addView(mButton, buttonParams);
        mButton.setOnClickListener(v -> toggle());
    }

    public TextView getTextView() {
        return mTextView;
    }

    public CharSequence getText() {
        return mTextView.getText();
    }

    public void setText(@Nullable CharSequence text) {
        mRelayout = true;
        mTextView.setText(text);
        requestLayout();
    }

    public void setText(@Nullable CharSequence text, SparseBooleanArray collapsedStatus, int position) {
        mCollapsedStatus = collapsedStatus;
        mPosition = position;
        mCollapsed = collapsedStatus.get(position, true);
        mButton.setImageDrawable(mCollapsed ? mExpandDrawable : mCollapseDrawable);
        clearAnimation();
        setText(text);
    }

    private void toggle() {
        mCollapsed = !mCollapsed;
        mButton.setImageDrawable(mCollapsed ? mExpandDrawable : mCollapseDrawable);
        if (mCollapsedStatus != null) {
            mCollapsedStatus.put(mPosition, mCollapsed);
        }
        mRelayout = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!mRelayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mRelayout = false;
        // First the full text, to learn whether it is longer than the collapsed limit.
        mButton.setVisibility(GONE);
        mTextView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mTextView.getLineCount() <= mMaxCollapsedLines) {
            return;
        }
        mButton.setVisibility(VISIBLE);
        if (mCollapsed) {
            mTextView.setMaxLines(mMaxCollapsedLines);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

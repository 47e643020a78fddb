// Stand-in for XUI (com.xuexiang.xui): a text that shows at most etv_maxCollapsedLines lines (3 by
// default) while collapsed, with a toggle button under it when the text is longer. With
// setText(text, states, position) the collapsed state of each list position is kept in states
// (true, collapsed, when absent) so recycled rows come back as the user left them.
//
// Some callers use the short field names: p is the state array, q the position, e the collapsed
// flag, c the toggle button, j the icon shown while collapsed and k the one shown while expanded.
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

    public SparseBooleanArray p;
    public int q;
    public boolean e = true;
    public final ImageButton c;
    public Drawable j;
    public Drawable k;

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
        j = ContextCompat.getDrawable(context, android.R.drawable.arrow_down_float);
        k = ContextCompat.getDrawable(context, android.R.drawable.arrow_up_float);

        mTextView = new TextView(context);
        addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        c = new ImageButton(context);
        c.setBackground(null);
        c.setImageDrawable(j);
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.END;
        addView(c, buttonParams);
        c.setOnClickListener(v -> toggle());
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
        p = collapsedStatus;
        q = position;
        e = collapsedStatus.get(position, true);
        c.setImageDrawable(e ? j : k);
        clearAnimation();
        setText(text);
    }

    private void toggle() {
        e = !e;
        c.setImageDrawable(e ? j : k);
        if (p != null) {
            p.put(q, e);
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
        c.setVisibility(GONE);
        mTextView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mTextView.getLineCount() <= mMaxCollapsedLines) {
            return;
        }
        c.setVisibility(VISIBLE);
        if (e) {
            mTextView.setMaxLines(mMaxCollapsedLines);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

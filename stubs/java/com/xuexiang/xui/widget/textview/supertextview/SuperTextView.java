// Stand-in for XUI (com.xuexiang.xui): a settings-style row with a left text, a center text, and
// on the right a text and an icon, plus an optional bottom divider line. Texts and icon come from
// XML (stv_leftText, stv_centerText, stv_rightText, stv_rightIcon, stv_showBottomDivider) or from
// the setters.
package com.xuexiang.xui.widget.textview.supertextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.xuexiang.xui.R;

public class SuperTextView extends RelativeLayout {

    public final BaseTextView leftView;
    public final BaseTextView centerView;
    public final BaseTextView rightView;
    private final ImageView mRightIcon;
    /** The bottom divider line; null until stv_showBottomDivider or setBottomDividerLineVisibility makes it. */
    private View bottomDividerLineView;
    private int mTextViewDrawablePadding;
    /** The center text's drawable width and height; -1 keeps the drawable's own size. */
    private int mCenterTvDrawableWidth = -1;
    private int mCenterTvDrawableHeight = -1;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int margin = dp(15);
        mTextViewDrawablePadding = dp(5);

        leftView = new BaseTextView(context);
        leftView.setId(View.generateViewId());
        leftView.getCenterTextView().setTextColor(0xFF333333);
        LayoutParams leftParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        leftParams.leftMargin = margin;
        addView(leftView, leftParams);

        centerView = new BaseTextView(context);
        centerView.getCenterTextView().setTextColor(0xFF333333);
        LayoutParams centerParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(centerView, centerParams);

        mRightIcon = new ImageView(context);
        mRightIcon.setId(View.generateViewId());
        mRightIcon.setVisibility(GONE);
        LayoutParams iconParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconParams.addRule(ALIGN_PARENT_RIGHT);
        iconParams.addRule(CENTER_VERTICAL);
        iconParams.rightMargin = margin;
        addView(mRightIcon, iconParams);

        rightView = new BaseTextView(context);
        rightView.getCenterTextView().setTextColor(0xFF999999);
        LayoutParams rightParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightParams.addRule(LEFT_OF, mRightIcon.getId());
        rightParams.addRule(CENTER_VERTICAL);
        rightParams.rightMargin = margin;
        addView(rightView, rightParams);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView, defStyleAttr, 0);
        leftView.setCenterTextString(a.getString(R.styleable.SuperTextView_stv_leftText));
        centerView.setCenterTextString(a.getString(R.styleable.SuperTextView_stv_centerText));
        rightView.setCenterTextString(a.getString(R.styleable.SuperTextView_stv_rightText));
        Drawable rightIcon = a.getDrawable(R.styleable.SuperTextView_stv_rightIcon);
        boolean showDivider = a.getBoolean(R.styleable.SuperTextView_stv_showBottomDivider, false);
        a.recycle();
        setRightIcon(rightIcon);
        if (showDivider) {
            initBottomDividerLineView();
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public SuperTextView setLeftString(CharSequence text) {
        leftView.setCenterTextString(text);
        return this;
    }

    public String getLeftString() {
        return leftView.getCenterTextString();
    }

    public SuperTextView setCenterString(CharSequence text) {
        centerView.setCenterTextString(text);
        return this;
    }

    public String getCenterString() {
        return centerView.getCenterTextString();
    }

    public SuperTextView setRightString(CharSequence text) {
        rightView.setCenterTextString(text);
        return this;
    }

    public String getRightString() {
        return rightView.getCenterTextString();
    }

    /** Sets the right text, which getRightString reads back. */
    public void setText(CharSequence text) {
        setRightString(text);
    }

    public ImageView getRightIconIV() {
        return mRightIcon;
    }

    /** A null drawable hides the icon. */
    public SuperTextView setRightIcon(@Nullable Drawable drawable) {
        mRightIcon.setImageDrawable(drawable);
        mRightIcon.setVisibility(drawable == null ? GONE : VISIBLE);
        return this;
    }

    public SuperTextView setRightIcon(@DrawableRes int resId) {
        return setRightIcon(ContextCompat.getDrawable(getContext(), resId));
    }

    /** Makes the bottom divider line if it does not exist yet. */
    private void initBottomDividerLineView() {
        if (bottomDividerLineView != null) {
            return;
        }
        bottomDividerLineView = new View(getContext());
        bottomDividerLineView.setBackgroundColor(0xFFEEEEEE);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f)));
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomDividerLineView, params);
    }

    public SuperTextView setBottomDividerLineVisibility(int visibility) {
        initBottomDividerLineView();
        bottomDividerLineView.setVisibility(visibility);
        return this;
    }

    /** Puts drawableLeft left of the center text, at the row's drawable padding and center size. */
    public SuperTextView setCenterTvDrawableLeft(@Nullable Drawable drawableLeft) {
        setDefaultDrawable(centerView.getCenterTextView(), drawableLeft, null, mTextViewDrawablePadding,
                mCenterTvDrawableWidth, mCenterTvDrawableHeight);
        return this;
    }

    /**
     * Puts left and right on textView, sized width x height (a value of -1 or less keeps the
     * drawable's own size), padding pixels from the text.
     */
    private void setDefaultDrawable(TextView textView, @Nullable Drawable left, @Nullable Drawable right, int padding, int width, int height) {
        setBounds(left, width, height);
        setBounds(right, width, height);
        textView.setCompoundDrawables(left, null, right, null);
        textView.setCompoundDrawablePadding(padding);
    }

    private static void setBounds(@Nullable Drawable drawable, int width, int height) {
        if (drawable == null) {
            return;
        }
        int w = width > -1 ? width : drawable.getIntrinsicWidth();
        int h = height > -1 ? height : drawable.getIntrinsicHeight();
        drawable.setBounds(0, 0, w, h);
    }
}

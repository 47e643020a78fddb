/*
 * Styles Android views: it underlines text either with an UnderlineSpan on the text or with the
 * TextView paint flags, builds a wrapping Flexbox layout manager, and configures XUI TabSegment
 * tabs. The intTabSegment overloads all lead to the five-argument version. That version converts a
 * dp padding to pixels and sets boldness through an anonymous TypefaceProvider. The shop,
 * fixed-mode and left-aligned variants follow the same pattern with their own indicator, mode and
 * padding choices.
 */
package com.garrario.module_base.util.bussiness;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.garrario.module_base.R;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.tabbar.TabSegment;

public class WidgetUtil {

    public static void addUnderLine(TextView textView) {

        CharSequence charSequence = textView.getText();
        // Null or empty text is skipped, so no span is built for a view without content.
        if (!TextUtils.isEmpty(charSequence)) {
            addUnderLine(textView, charSequence);
        }
    }

    public static void addUnderLine(TextView textView, CharSequence text) {
        SpannableString spannableString = new SpannableString(text);
        // The span runs from 0 to the text length. With INCLUSIVE_EXCLUSIVE, text inserted at the
        // start would take the underline and text appended at the end would not.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
    }

    public static void clearUnderLine(TextView textView) {
        // Setting the flags to 0 clears every paint flag. That removes an underline set by
        // textViewUnderLine but also turns off anti-aliasing, so anti-aliasing is switched back on
        // next.
        textView.getPaint().setFlags(0);
        textView.getPaint().setAntiAlias(true);
    }

    public static FlexboxLayoutManager getFlexboxLayoutManager(Context context) {
        // Items go left to right in rows, wrapping to a new row when one is full, and each row is
        // packed at its start.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        return manager;
    }


    public static void intShopTabSegment(TabSegment tabSegment, int padding, boolean hasIndicator, boolean isAllBold, boolean isSelectBold) {
        tabSegment.setHasIndicator(hasIndicator);
        // The red line drawable is loaded from the app context only when an indicator is shown.
        if (hasIndicator)
            tabSegment.setIndicatorDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.bg_red_line));

        // A null typeface keeps the default font, so only the bold choices for normal and selected
        // tabs come from the arguments.
        tabSegment.setTypefaceProvider(new TabSegment.TypefaceProvider() {
            @Nullable
            @Override
            public Typeface getTypeface() {
                return null;
            }

            @Override
            public boolean isNormalTabBold() {
                return isAllBold;
            }

            @Override
            public boolean isSelectedTabBold() {
                return isSelectBold;
            }
        });
        tabSegment.setIndicatorWidthAdjustContent(true);
    }

    public static void intTabSegment(TabSegment tabSegment) {
        intTabSegment(tabSegment, 15);
    }

    public static void intTabSegment(TabSegment tabSegment, int padding) {
        intTabSegment(tabSegment, padding, true, true, false);
    }

    public static void intTabSegment(TabSegment tabSegment, int padding, boolean isAllBold) {
        // With isAllBold false only the selected tab is bold: (tab, 15, false) becomes (tab, 15,
        // true, false, true).
        intTabSegment(tabSegment, padding, true, isAllBold, !isAllBold);
    }


    public static void intTabSegment(TabSegment tabSegment, int padding, boolean hasIndicator, boolean isAllBold, boolean isSelectBold) {
        // The padding is in dp and becomes pixels, e.g. 15 dp at density 2 gives 30 px. That value
        // is both the gap between tabs and the left and right padding.
        int space = DensityUtils.dp2px(padding);

        tabSegment.setHasIndicator(hasIndicator);
        tabSegment.setTypefaceProvider(new TabSegment.TypefaceProvider() {
            @Nullable
            @Override
            public Typeface getTypeface() {
                return null;
            }

            @Override
            public boolean isNormalTabBold() {
                return isAllBold;
            }

            @Override
            public boolean isSelectedTabBold() {
                return isSelectBold;
            }
        });
        tabSegment.setMode(TabSegment.MODE_SCROLLABLE);
        tabSegment.setItemSpaceInScrollMode(space);

        tabSegment.setPadding(space, 0, space, 0);
    }

    /**
     * 设置tabSegment一致
     *
     * @param tabSegment
     * @param isAllBold  是否都是粗体
     */

    public static void intTabSegment(TabSegment tabSegment, boolean isAllBold) {
        // This sets fixed mode with a black line indicator sized to the tab text. The two bold
        // flags are opposites, so true bolds only the selected tab and false bolds only the
        // unselected ones.
        tabSegment.setHasIndicator(true);
        tabSegment.setIndicatorDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.bg_black_line));
        tabSegment.setIndicatorWidthAdjustContent(true);

        tabSegment.setTypefaceProvider(new TabSegment.TypefaceProvider() {
            @Nullable
            @Override
            public Typeface getTypeface() {
                return null;
            }

            @Override
            public boolean isNormalTabBold() {

                return !isAllBold;
            }

            @Override
            public boolean isSelectedTabBold() {
                return isAllBold;
            }
        });

        tabSegment.setMode(TabSegment.MODE_FIXED);
    }

    public static void intTabSegmentLeft(TabSegment tabSegment, int padding, boolean hasIndicator, boolean isAllBold, boolean isSelectBold) {
        int space = DensityUtils.dp2px(padding);

        tabSegment.setHasIndicator(hasIndicator);
        tabSegment.setTypefaceProvider(new TabSegment.TypefaceProvider() {
            @Nullable
            @Override
            public Typeface getTypeface() {
                return null;
            }

            @Override
            public boolean isNormalTabBold() {
                return isAllBold;
            }

            @Override
            public boolean isSelectedTabBold() {
                return isSelectBold;
            }
        });
        tabSegment.setMode(TabSegment.MODE_SCROLLABLE);
        tabSegment.setItemSpaceInScrollMode(space);

        // Only right padding is set, so the first tab sits flush with the left edge.
        tabSegment.setPadding(0, 0, space, 0);
    }

    public static void textViewUnderLine(TextView textView) {
        // Setting the underline flag replaces all other flags, so anti-aliasing is turned back on.
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
    }
}

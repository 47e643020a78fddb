// Stand-in for XUI (com.xuexiang.xui): a horizontal tab bar. Tabs are added to a list, turned into
// views by notifyDataChanged, and selected by selectTab or by a click. A click first goes to the
// OnTabClickListener and then selects the tab; selection changes reach every OnTabSelectedListener.
// setupWithViewPager links the bar with a ViewPager both ways. The selected tab gets the selected
// color, the typeface provider's boldness and an indicator drawn under it.
package com.xuexiang.xui.widget.tabbar;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.xuexiang.xui.R;

import java.util.ArrayList;
import java.util.List;

public class TabSegment extends HorizontalScrollView {

    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    /** A tab color of this value means "use the bar's default". */
    public static final int NO_COLOR = Integer.MIN_VALUE;

    private static final long DOUBLE_TAP_MS = 300;

    private final List<Tab> mTabs = new ArrayList<>();
    private final ArrayList<OnTabSelectedListener> mSelectedListeners = new ArrayList<>();

    private final LinearLayout mTabLayout;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMode = MODE_FIXED;
    private int mItemSpace;
    private int mTabTextSize;
    private final int mDefaultTextSize;
    private boolean mChangeTextSize;
    private int mNormalColor = 0xFF666666;
    private int mSelectedColor = 0xFF000000;
    private boolean mHasIndicator = true;
    private Drawable mIndicatorDrawable;
    private boolean mIndicatorWidthAdjustContent = true;
    private final int mIndicatorHeight;
    private TypefaceProvider mTypefaceProvider;
    private OnTabClickListener mOnTabClickListener;
    private int mSelectedIndex = -1;
    private long mLastClickTime;

    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private DataSetObserver mAdapterObserver;
    private ViewPager.OnPageChangeListener mPageListener;
    private OnTabSelectedListener mPagerTabListener;

    public TabSegment(Context context) {
        this(context, null);
    }

    public TabSegment(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabSegment(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        mDefaultTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        mTabTextSize = mDefaultTextSize;
        mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        mTabLayout = new LinearLayout(context);
        mTabLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setFillViewport(true);
    }

    // ---- configuration ----

    public void setMode(int mode) {
        mMode = mode;
        notifyDataChanged();
    }

    public void setItemSpaceInScrollMode(int itemSpace) {
        mItemSpace = itemSpace;
        notifyDataChanged();
    }

    /** In pixels. */
    public void setTabTextSize(int tabTextSize) {
        mTabTextSize = tabTextSize;
        updateTabStyles();
    }

    /** When on, only the selected tab uses the tab text size; the others keep 14sp. */
    public void setChangeTextSize(boolean changeTextSize) {
        mChangeTextSize = changeTextSize;
        updateTabStyles();
    }

    public void setDefaultNormalColor(int color) {
        mNormalColor = color;
        updateTabStyles();
    }

    public void setDefaultSelectedColor(int color) {
        mSelectedColor = color;
        updateTabStyles();
    }

    public void setHasIndicator(boolean hasIndicator) {
        mHasIndicator = hasIndicator;
        invalidate();
    }

    public void setIndicatorDrawable(Drawable indicatorDrawable) {
        mIndicatorDrawable = indicatorDrawable;
        invalidate();
    }

    /** True: the indicator is as wide as the tab's text; false: as wide as the whole tab. */
    public void setIndicatorWidthAdjustContent(boolean adjustContent) {
        mIndicatorWidthAdjustContent = adjustContent;
        invalidate();
    }

    public void setTypefaceProvider(TypefaceProvider typefaceProvider) {
        mTypefaceProvider = typefaceProvider;
        updateTabStyles();
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        mOnTabClickListener = listener;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null && !mSelectedListeners.contains(listener)) {
            mSelectedListeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        mSelectedListeners.remove(listener);
    }

    // ---- tabs ----

    /** Adds to the list; notifyDataChanged shows it. */
    public TabSegment addTab(Tab tab) {
        mTabs.add(tab);
        return this;
    }

    public Tab getTab(int index) {
        return index >= 0 && index < mTabs.size() ? mTabs.get(index) : null;
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    /** Removes every tab and clears the selection. */
    public void reset() {
        mTabs.clear();
        mSelectedIndex = -1;
        mTabLayout.removeAllViews();
        invalidate();
    }

    /** Rebuilds the tab views from the list, keeping the selection while it is still in range. */
    public void notifyDataChanged() {
        if (mTabLayout.getParent() == null) {
            // removeAllViews() on the bar takes the tab row out; put it back.
            addView(mTabLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mTabLayout.removeAllViews();
        setFillViewport(mMode == MODE_FIXED);
        List<Tab> tabs = mTabs;
        for (int i = 0; i < tabs.size(); i++) {
            mTabLayout.addView(createTabView(tabs.get(i), i), tabLayoutParams(i));
        }
        if (mSelectedIndex >= tabs.size()) {
            mSelectedIndex = -1;
        }
        updateTabStyles();
    }

    public void notifyDataSetChanged() {
        notifyDataChanged();
    }

    public void selectTab(int index) {
        selectTab(index, false, false);
    }

    /**
     * Selecting the selected tab again reaches the listeners as onTabReselected. noAnimation is
     * accepted for the callers; changes are never animated here.
     */
    public void selectTab(int index, boolean noAnimation, boolean fromTabClick) {
        if (index < 0 || index >= mTabs.size()) {
            return;
        }
        if (mTabLayout.getChildCount() != mTabs.size()) {
            notifyDataChanged();
        }
        List<OnTabSelectedListener> listeners = new ArrayList<>(mSelectedListeners);
        if (index == mSelectedIndex) {
            for (OnTabSelectedListener l : listeners) {
                l.onTabReselected(index);
            }
            return;
        }
        int old = mSelectedIndex;
        mSelectedIndex = index;
        updateTabStyles();
        scrollToTab(index);
        if (old >= 0) {
            for (OnTabSelectedListener l : listeners) {
                l.onTabUnselected(old);
            }
        }
        for (OnTabSelectedListener l : listeners) {
            l.onTabSelected(index);
        }
    }

    // ---- ViewPager ----

    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        setupWithViewPager(viewPager, true);
    }

    /**
     * With useAdapterTitle the tabs are rebuilt from the adapter's page titles, now and whenever
     * the adapter's data changes; without it the tabs already added stay.
     */
    public void setupWithViewPager(@Nullable final ViewPager viewPager, boolean useAdapterTitle) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        if (mPagerAdapter != null && mAdapterObserver != null) {
            mPagerAdapter.unregisterDataSetObserver(mAdapterObserver);
        }
        removeOnTabSelectedListener(mPagerTabListener);
        mViewPager = viewPager;
        mPagerAdapter = null;
        mAdapterObserver = null;
        if (viewPager == null) {
            return;
        }
        mPageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != mSelectedIndex) {
                    selectTab(position, false, false);
                }
            }
        };
        viewPager.addOnPageChangeListener(mPageListener);
        mPagerTabListener = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                if (viewPager.getCurrentItem() != index) {
                    viewPager.setCurrentItem(index, false);
                }
            }

            @Override
            public void onTabUnselected(int index) {
            }

            @Override
            public void onTabReselected(int index) {
            }

            @Override
            public void onDoubleTap(int index) {
            }
        };
        addOnTabSelectedListener(mPagerTabListener);
        mPagerAdapter = viewPager.getAdapter();
        if (useAdapterTitle && mPagerAdapter != null) {
            mAdapterObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    populateFromAdapter();
                }
            };
            mPagerAdapter.registerDataSetObserver(mAdapterObserver);
            populateFromAdapter();
        } else {
            notifyDataChanged();
        }
        selectTab(viewPager.getCurrentItem(), true, false);
    }

    private void populateFromAdapter() {
        int selected = mSelectedIndex;
        mTabs.clear();
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            CharSequence title = mPagerAdapter.getPageTitle(i);
            mTabs.add(new Tab(title == null ? "" : title));
        }
        mSelectedIndex = selected;
        notifyDataChanged();
    }

    // ---- views ----

    private View createTabView(Tab tab, final int index) {
        RelativeLayout item = new RelativeLayout(getContext());
        TextView text = new TextView(getContext());
        text.setId(R.id.xui_tab_segment_item_id);
        text.setGravity(Gravity.CENTER);
        text.setSingleLine(true);
        text.setText(tab.getText());
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        item.addView(text, textParams);
        for (View custom : tab.getCustomViews()) {
            if (custom.getParent() instanceof ViewGroup) {
                ((ViewGroup) custom.getParent()).removeView(custom);
            }
            ViewGroup.LayoutParams lp = custom.getLayoutParams();
            item.addView(custom, lp instanceof RelativeLayout.LayoutParams ? lp
                    : new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        item.setOnClickListener(v -> onTabClicked(index));
        return item;
    }

    private LinearLayout.LayoutParams tabLayoutParams(int index) {
        LinearLayout.LayoutParams lp;
        if (mMode == MODE_FIXED) {
            lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        } else {
            lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.leftMargin = index > 0 ? mItemSpace : 0;
        }
        return lp;
    }

    private void onTabClicked(int index) {
        long now = System.currentTimeMillis();
        boolean doubleTap = index == mSelectedIndex && now - mLastClickTime < DOUBLE_TAP_MS;
        mLastClickTime = now;
        if (mOnTabClickListener != null) {
            mOnTabClickListener.onTabClick(index);
        }
        if (doubleTap) {
            for (OnTabSelectedListener l : new ArrayList<>(mSelectedListeners)) {
                l.onDoubleTap(index);
            }
            return;
        }
        selectTab(index, false, true);
    }

    private void updateTabStyles() {
        List<Tab> tabs = mTabs;
        for (int i = 0; i < mTabLayout.getChildCount() && i < tabs.size(); i++) {
            TextView text = mTabLayout.getChildAt(i).findViewById(R.id.xui_tab_segment_item_id);
            Tab tab = tabs.get(i);
            boolean selected = i == mSelectedIndex;
            text.setText(tab.getText());
            int normal = tab.normalColor != NO_COLOR ? tab.normalColor : mNormalColor;
            int selectedColor = tab.selectedColor != NO_COLOR ? tab.selectedColor : mSelectedColor;
            text.setTextColor(selected ? selectedColor : normal);
            int size = mChangeTextSize && !selected ? mDefaultTextSize : mTabTextSize;
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            Typeface typeface = mTypefaceProvider != null ? mTypefaceProvider.getTypeface() : null;
            boolean bold = mTypefaceProvider != null
                    && (selected ? mTypefaceProvider.isSelectedTabBold() : mTypefaceProvider.isNormalTabBold());
            text.setTypeface(typeface, bold ? Typeface.BOLD : Typeface.NORMAL);
            mTabLayout.getChildAt(i).setSelected(selected);
        }
        invalidate();
    }

    private void scrollToTab(final int index) {
        post(() -> {
            if (index < mTabLayout.getChildCount()) {
                View tab = mTabLayout.getChildAt(index);
                smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
            }
        });
    }

    /** Fixed mode: the tabs share the bar's width even when a tab's content is wider. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        if (mMode == MODE_FIXED && mTabLayout.getMeasuredWidth() > width) {
            mTabLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mTabLayout.getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!mHasIndicator || mSelectedIndex < 0 || mSelectedIndex >= mTabLayout.getChildCount()) {
            return;
        }
        View tab = mTabLayout.getChildAt(mSelectedIndex);
        int left = mTabLayout.getLeft() + tab.getLeft();
        int right = left + tab.getWidth();
        if (mIndicatorWidthAdjustContent) {
            View text = tab.findViewById(R.id.xui_tab_segment_item_id);
            left += text.getLeft();
            right = left + text.getWidth();
        }
        int height = mIndicatorDrawable != null && mIndicatorDrawable.getIntrinsicHeight() > 0
                ? mIndicatorDrawable.getIntrinsicHeight() : mIndicatorHeight;
        int bottom = getHeight() - getPaddingBottom();
        if (mIndicatorDrawable != null) {
            mIndicatorDrawable.setBounds(left, bottom - height, right, bottom);
            mIndicatorDrawable.draw(canvas);
        } else {
            mIndicatorPaint.setColor(mSelectedColor);
            canvas.drawRect(left, bottom - height, right, bottom, mIndicatorPaint);
        }
    }

    // ---- types ----

    public static class Tab {
        private CharSequence text;
        /** The normal text color, or NO_COLOR for the bar's default. */
        private int normalColor = NO_COLOR;
        /** The selected text color, or NO_COLOR for the bar's default. */
        private int selectedColor = NO_COLOR;
        private final List<View> mCustomViews = new ArrayList<>();

        public Tab(CharSequence text) {
            this.text = text;
        }

        public CharSequence getText() {
            return text;
        }

        public void setText(CharSequence text) {
            this.text = text;
        }

        /** NO_COLOR for either keeps the bar's default. */
        public void setTextColor(int normalColor, int selectedColor) {
            this.normalColor = normalColor;
            this.selectedColor = selectedColor;
        }

        /**
         * Adds a view beside the text. The tab is a RelativeLayout, so RelativeLayout.LayoutParams
         * rules may place it against the text (id R.id.xui_tab_segment_item_id).
         */
        public void addCustomView(View view) {
            if (!mCustomViews.contains(view)) {
                mCustomViews.add(view);
            }
        }

        public List<View> getCustomViews() {
            return mCustomViews;
        }
    }

    /** A tab whose text is the public title field. */
    public static class TabItem extends Tab {
        public CharSequence title;

        public TabItem(CharSequence text) {
            super(text);
            title = text;
        }

        @Override
        public CharSequence getText() {
            return title;
        }

        @Override
        public void setText(CharSequence text) {
            super.setText(text);
            title = text;
        }

        /** Replaces the custom views with this one. */
        public void setCustomView(View view) {
            getCustomViews().clear();
            addCustomView(view);
        }
    }

    public interface OnTabClickListener {
        void onTabClick(int index);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int index);

        void onTabUnselected(int index);

        void onTabReselected(int index);

        void onDoubleTap(int index);
    }

    public interface TypefaceProvider {
        boolean isNormalTabBold();

        boolean isSelectedTabBold();

        @Nullable
        Typeface getTypeface();
    }
}

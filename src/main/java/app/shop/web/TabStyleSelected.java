package app.shop.web;

import android.graphics.Typeface;

import com.xuexiang.xui.widget.tabbar.TabSegment;

public class TabStyleSelected implements TabSegment.TypefaceProvider {

    public final boolean selected;

    public TabStyleSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean isSelectedTabBold() {
        // Reports the constructor flag. isNormalTabBold() is always false and getTypeface() is always null.
        return selected;
    }

    @Override
    public boolean isNormalTabBold() {
        return false;
    }

    @Override
    public Typeface getTypeface() {
        return null;
    }
}

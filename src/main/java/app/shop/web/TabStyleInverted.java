/*
 * Tab style in which the flag picks which tabs are bold. With true only the selected tab is bold,
 * and with false only the unselected tabs are. The default typeface is used either way.
 */
package app.shop.web;

import android.graphics.Typeface;

import com.xuexiang.xui.widget.tabbar.TabSegment;

public class TabStyleInverted implements TabSegment.TypefaceProvider {

    public final boolean selected;

    public TabStyleInverted(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean isNormalTabBold() {
        // Always the opposite of isSelectedTabBold(). getTypeface() is always null.
        return !selected;
    }

    @Override
    public boolean isSelectedTabBold() {
        return selected;
    }

    @Override
    public Typeface getTypeface() {
        return null;
    }

}

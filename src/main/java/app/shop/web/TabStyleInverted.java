package app.shop.web;

import android.graphics.Typeface;

import com.xuexiang.xui.widget.tabbar.TabSegment;

public class TabStyleInverted implements TabSegment.l_2 {

    public final boolean selected;

    public TabStyleInverted(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean a() {
        // Always the opposite of b(). c() is always null.
        return !selected;
    }

    @Override
    public boolean b() {
        return selected;
    }

    @Override
    public Typeface c() {
        return null;
    }

}

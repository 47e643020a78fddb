package app.shop.web;

import android.graphics.Typeface;

import com.xuexiang.xui.widget.tabbar.TabSegment;

public class TabStyleSelected implements TabSegment.l_2 {

    public final boolean selected;

    public TabStyleSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean b() {
        // Reports the constructor flag. a() is always false and c() is always null.
        return selected;
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public Typeface c() {
        return null;
    }
}

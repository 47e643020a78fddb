package app.shop.web;

import android.graphics.Typeface;

import com.xuexiang.xui.widget.tabbar.TabSegment;

public class TabStyleNormal implements TabSegment.l_2 {

    public final boolean selected;

    public TabStyleNormal(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean b() {
        // Reports the constructor flag. a() is always false and c() null.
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

/*
 * Applies a brand style's background image to the activity's content frame when the style is
 * flagged as having a background, and records the image path in the activity's keyword field.
 */
package app.enterprise.join;

import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.BrandPublicHeadFootBean;
import com.garrario.module_base.entity.SimpleStyleBean;
import com.garrario.module_home.activity.enterprise.BrandActivity;

import io.rong.imkit.R;

import app.ui.widget.ViewBackgroundHelper;

public class BrandStyleObserver implements Observer<Object> {
    public final TradeSelector owner;

    public BrandStyleObserver(TradeSelector owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object o) {
        BrandPublicHeadFootBean.BrandStyleBean style = (BrandPublicHeadFootBean.BrandStyleBean) o;
        BrandActivity activity = owner.activity;
        if (style == null) return;
        SimpleStyleBean brand = style.getBrand();
        // A null brand, or one whose background flag is false, leaves both the current background
        // and keyword untouched.
        if (brand == null || !brand.getIsBackground()) return;
        String imgUrl = brand.getBackground();//背景图path
        ViewBackgroundHelper.loadBackgroundImage(activity.findViewById(R.id.fl_content), imgUrl);
        activity.keyword = imgUrl;
    }
}

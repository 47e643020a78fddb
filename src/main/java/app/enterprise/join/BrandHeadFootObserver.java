/*
 * Applies a public header/footer payload to the brand activity and caches it. The header goes to
 * BrandHeaderBinder.bindHeader, a non-null style triggers applyBrandStyle, and the whole bean is
 * stored as JSON in shared preferences under brand_public_header_and_footer.
 */
package app.enterprise.join;

import androidx.lifecycle.Observer;

import app.base.util.AppContextHolder;
import app.common.JsonUtils;
import app.util.CommonHelper;

import com.garrario.module_base.entity.BrandPublicHeadFootBean;

import java.util.Objects;

public class BrandHeadFootObserver implements Observer {
    public final BrandHeaderBinder helper;
    public BrandHeadFootObserver(BrandHeaderBinder helper) {
        this.helper = helper;
    }
    @Override
    public void onChanged(Object bean) {
        BrandPublicHeadFootBean headFoot = (BrandPublicHeadFootBean)bean;
        // Called before the null check because bindHeader itself falls back to an empty head image
        // for null input.
        this.helper.bindHeader(headFoot);
        Objects.requireNonNull(helper);
        if (headFoot != null && headFoot.getStyle() != null) {
            helper.activity.applyBrandStyle();
        }
        Objects.requireNonNull(this.helper);
        AppContextHolder cache = AppContextHolder.getInstance();
        String json = JsonUtils.toJson(headFoot);
        CommonHelper.putStringPref(cache.sharedPreferences, "brand_public_header_and_footer", json);
    }
}

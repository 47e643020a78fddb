/*
 * Handles each emitted brand header-and-footer bean. It passes the bean to the presenter for
 * display and adjusts the activity's content layout when the bean carries a style. It then stores
 * the bean as JSON in the shared preferences held by AppContextHolder.
 */
package app.enterprise.join;

import androidx.lifecycle.Observer;

import app.base.util.AppContextHolder;
import app.common.JsonUtils;
import app.log.Logger2;
import app.util.AppUtils;

import com.garrario.module_base.entity.BrandPublicHeadFootBean;

public class BrandHeaderObserver implements Observer {
    public final BrandCategoryHeaderHandler presenter;

    @Override
    public void onChanged(Object header) {
        // The cast expects only BrandPublicHeadFootBean values; any other emitted type throws
        // ClassCastException before anything is shown.
        BrandPublicHeadFootBean bean = (BrandPublicHeadFootBean) header;
        this.presenter.showHeader(bean);
        BrandPublicHeadFootBean.BrandStyleBean style = bean.getStyle();
        if (style != null) {
            presenter.activity.adjustContentLayout();
            // The brand category background is only logged: no page-style holder exists here.
            if (style.getBrandCategory() != null) {
                Logger2.log(AppUtils.newStringBuilder("doGlobalBg::::::::::::::style.getBrandCategory().getBackground()::")
                        .append(style.getBrandCategory().getBackground()).toString());
            }
        }
        // cache header and footer for later launches
        AppContextHolder holder = AppContextHolder.getInstance();
        String json = JsonUtils.toJson(bean);
        // The key is fixed, so each emission overwrites the previously cached copy.
        AppUtils.putString(holder.prefs, "brand_public_header_and_footer", json);
    }

    public BrandHeaderObserver(BrandCategoryHeaderHandler presenter) {
        this.presenter = presenter;
    }
}

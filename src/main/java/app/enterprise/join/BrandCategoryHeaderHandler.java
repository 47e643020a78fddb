/*
 * Shows a brand header as plain text on the owning activity: when the bean's header is of type 3
 * and has non-empty content, the title view is made visible with that text and the head image is
 * hidden.
 */
package app.enterprise.join;

import android.text.TextUtils;
import android.view.View;

import com.garrario.module_base.entity.BrandPublicHeadFootBean;
import com.garrario.module_base.entity.Header;
import com.garrario.module_home.activity.enterprise.BrandCategoryActivity;

import app.home.brand.BrandCategoryFragment;
import app.home.vm.enterprise.BrandEnterpriseViewModel;

public class BrandCategoryHeaderHandler {
    
    public BrandEnterpriseViewModel repository;
    public BrandCategoryFragment presenter;
    public final BrandCategoryActivity activity;
    
    public BrandCategoryHeaderHandler(BrandCategoryActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Returns with no change for a null bean or a null header. Any other header type, or type 3
     * with empty content, leaves both the title and image views as they were.
     */
    public final void showHeader(BrandPublicHeadFootBean bean) {
        if (bean == null) return;
        Header header = bean.getHeader();
        if (header == null) return;
        if (header.getHeadType() == 3 && !TextUtils.isEmpty(header.getHeadContent())) {
            String title = header.getHeadContent();
            activity.titleText.setVisibility(View.VISIBLE);
            activity.brandHeadImage.setVisibility(View.GONE);
            activity.titleText.setText(title);
        } else {
            header.getPicturePath();
        }
    }
}

/*
 * Holds the brand activity together with the fragment array and index used by its LiveData
 * observers, and binds the header part of the public header/footer bean onto that activity.
 */
package app.enterprise.join;

import android.text.TextUtils;
import android.view.View;

import app.base.BaseSupportFragment;
import app.home.vm.enterprise.BrandEnterpriseViewModel;

import com.garrario.module_base.entity.BrandPublicHeadFootBean;
import com.garrario.module_base.entity.Header;
import com.garrario.module_home.activity.enterprise.BrandActivity2;

public class BrandHeaderBinder {
    public final BrandActivity2 activity;
    public int currentIndex = 0;
    public BrandEnterpriseViewModel tabAdapter;
    /**
     * Filled by BrandAppBarObserver, one fragment per app-bar entry.
     */
    public BaseSupportFragment[] fragments;

    public BrandHeaderBinder(BrandActivity2 activity) {
        this.activity = activity;
    }

    public final void bindHeader(BrandPublicHeadFootBean brandPublicHeadFootBean) {
        if (brandPublicHeadFootBean != null) {
            Header header = brandPublicHeadFootBean.getHeader();
            if (header != null) {
                // Head type 3 with non-empty content shows the text title and hides the head
                // image; every other case loads the picture path, with null treated as an empty
                // string.
                if (header.getHeadType() == 3 && !TextUtils.isEmpty(header.getHeadContent())) {
                    String headContent = header.getHeadContent();
                    activity.titleText.setVisibility(View.VISIBLE);
                    activity.brandHeadImage.setVisibility(View.GONE);
                    activity.titleText.setText(headContent);
                } else {
                    String picturePath;
                    if ((picturePath = header.getPicturePath()) == null) {
                        picturePath = "";
                    }

                    this.activity.loadBrandHead(picturePath);
                }

                // Tabs are refreshed only when a header exists; a null bean or a null header just
                // loads an empty head.
                this.activity.refreshTabs();
            } else {
                this.activity.loadBrandHead("");
            }
        } else {
            this.activity.loadBrandHead("");
        }
    }
}

/*
 * Opens a banner's link URL when its image is tapped. This happens only while the owning
 * TopBannerAdapter has a listener set and the bean has a non-empty link.
 */
package app.home.list;

import app.attrs.AppUtils;

import android.text.TextUtils;
import android.view.View;

import com.garrario.module_base.entity.home.TopBannerBean;

public class BannerClickListener implements View.OnClickListener {
    public final TopBannerAdapter adapter;
    public final TopBannerBean bannerBean;

    public BannerClickListener(TopBannerAdapter adapter, TopBannerBean bannerBean) {
        this.adapter = adapter;
        this.bannerBean = bannerBean;
    }

    @Override
    public void onClick(View view) {
        // The adapter's listener only gates the tap here, and none of its members are used. A null
        // listener makes every banner tap do nothing.
        if (adapter.listener != null) {
            if (bannerBean != null && !TextUtils.isEmpty(bannerBean.getLinkUrl())) {
                AppUtils.openLinkUrl(bannerBean.getLinkUrl());
            }
        }
    }
}

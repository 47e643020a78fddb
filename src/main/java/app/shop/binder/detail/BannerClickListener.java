/*
 * Opens the banner preview route when a product banner page is tapped. It passes a 1-based page
 * position and the owning DetailInfoBinder's media list.
 */
package app.shop.binder.detail;

import com.alibaba.android.arouter.launcher.ARouter;

import com.youth.banner.listener.OnBannerListener;

public class BannerClickListener implements OnBannerListener {
    public final DetailInfoBinder owner;

    public BannerClickListener(DetailInfoBinder owner) {
        this.owner = owner;
    }

    @Override
    public void OnBannerClick(Object data, int position) { // 添加每一页的点击事件
        // Banner positions start at 0, so tapping the first page sends 1. mediaList is read when
        // the tap happens, so it is the list from the owner's latest bind.
        ARouter.getInstance().build("/shop/banner").withInt("position", position + 1)
                .withObject("parameter", owner.mediaList)
                .navigation();
    }

}

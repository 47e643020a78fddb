/*
 * Keeps the brand strip in step with the brand pager. Selecting page i records i as the
 * controller's current tab, scrolls the brand list to i and highlights item i.
 */
package app.nearby.shop;

import androidx.viewpager.widget.ViewPager;

import app.shop.brandlist.BrandAdapter;

public class BrandPageChangeListener
        implements ViewPager.OnPageChangeListener {
    
    public final NearbyStoreFragment owner;
    
    public BrandPageChangeListener(NearbyStoreFragment owner) {
        this.owner = owner;
    }
    
    /**
     * The scroll and scroll-state callbacks are not used.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    
    }
    
    @Override
    public void onPageSelected(int it) {
        NearbyShopController controller = this.owner.controller;
        controller.currentTab = it;
        controller.host.brandRecycler.scrollToPosition(it);
        BrandAdapter brandAdapter = controller.brandAdapter;
        brandAdapter.selectedIndex = it;
        // The whole adapter is redrawn so that the previous highlight is cleared as well.
        brandAdapter.notifyDataSetChanged();
    }
    
    @Override
    public void onPageScrollStateChanged(int state) {
    
    }
}

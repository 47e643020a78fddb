/*
 * Page listener for the brand grid layout, holding the NearbyStoreFragment that created it.
 */
package app.nearby.shop;

import com.garrario.module_shop.widget.pager.PagerGridLayoutManager;

public class PagerGridPageListener
        implements PagerGridLayoutManager.PageListener {
    
    public final NearbyStoreFragment owner;
    
    public PagerGridPageListener(NearbyStoreFragment owner) {
        this.owner = owner;
    }
}

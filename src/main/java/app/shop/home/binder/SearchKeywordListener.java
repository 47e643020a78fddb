/*
 * Forwards a keyword chosen in the related product list to HomeGlsProductBinder.openShopDetails
 * together with the owning binder.
 */
package app.shop.home.binder;

import app.shop.adapter.RelatedProductAdapter;

public class SearchKeywordListener implements RelatedProductAdapter.ItemClickListener {
    public final HomeGlsProductBinder owner;

    public SearchKeywordListener(HomeGlsProductBinder owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(String keyword) {
        HomeGlsProductBinder.openShopDetails(owner, keyword);
    }
}

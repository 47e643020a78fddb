/*
 * Handles a tap on one brand row. When the adapter has a listener, it moves the hosting brand
 * pager to the tapped position with smooth scrolling, records that position as selected and
 * rebinds all rows. For example, with row 0 selected, tapping row 2 scrolls the pager to page 2,
 * sets selectedIndex to 2, and redraws row 0 unchecked and row 2 checked.
 */
package app.shop.brandlist;

import android.view.View;

import app.nearby.shop.NearbyTabCallbackHolder;

/**
 * OnClick implementation for BrandAdapter.BrandViewHolder
 *
 * @see #onClick(View)
 */
public final class BrandTabClickListener implements View.OnClickListener {
    public final BrandAdapter.BrandViewHolder viewHolder;
    public final int position;

    public BrandTabClickListener(BrandAdapter.BrandViewHolder viewHolder, int position) {
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BrandAdapter.BrandViewHolder viewHolder = this.viewHolder;
        int position = this.position;
        BrandAdapter adapter = viewHolder.adapter;
        BrandAdapter.OnBrandSelectListener listener = adapter.listener;
        if (listener != null) {
            // Tapping the row that is already selected skips the pager move but still rebinds.
            if (adapter.selectedIndex != position) {
                ((NearbyTabCallbackHolder) listener).host.host.brandPager.setCurrentItem(position, true);
                viewHolder.adapter.selectedIndex = position;
            }
            viewHolder.adapter.notifyDataSetChanged();
        }
    }

}

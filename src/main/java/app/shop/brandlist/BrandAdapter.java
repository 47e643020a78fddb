/*
 * Shows brand logos in a RecyclerView with exactly one row marked as selected. onCreateViewHolder
 * inflates each row into a BrandViewHolder. onBindViewHolder loads the logo, marks the row at
 * selectedIndex as checked and attaches a BrandTabClickListener that carries the row's position.
 * That listener reads selectedIndex and listener back through the holder's adapter reference, then
 * updates the selection and rebinds every row.
 */
package app.shop.brandlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.attrs.AppUtils;
import app.shop.web.CommonUtils;

import cn.rongcloud.im.R;

import com.garrario.module_shop.entity.nearby.BrandBean;

import java.util.List;

public class BrandAdapter extends RecyclerView.Adapter {

    /**
     * Must be set before any row binds: getItemCount treats null as zero rows, but
     * onBindViewHolder reads the list without a check.
     */
    public List<BrandBean> brands;
    /**
     * Position of the checked row; it starts at 0, so the first brand shows as selected until a
     * tap changes it.
     */
    public int selectedIndex = 0;
    /**
     * While this is null, taps are ignored completely. When it is set, BrandTabClickListener casts
     * it to NearbyTabCallbackHolder, so any other implementation fails with a ClassCastException.
     */
    public OnBrandSelectListener listener;

    @Override
    public int getItemCount() {
        return brands != null ? brands.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BrandViewHolder viewHolder = (BrandViewHolder) holder;
        viewHolder.brand = brands.get(position);
        String brandLogo = viewHolder.brand.getBrandLogo();
        AppUtils.loadImageWithPlaceholder(viewHolder.logoView.getContext(), viewHolder.logoView,
                brandLogo, R.mipmap.bg_default_new_origin);
        viewHolder.checkBox.setChecked(position == selectedIndex);
        // The checked state decides which of the two indicator views is visible. Both branches set
        // both views because holders are recycled and would otherwise keep an earlier row's state.
        if (viewHolder.checkBox.isChecked()) {
            viewHolder.uncheckedView.setVisibility(View.GONE);
            viewHolder.checkedView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.uncheckedView.setVisibility(View.VISIBLE);
            viewHolder.checkedView.setVisibility(View.GONE);
        }
        // The position is captured at bind time; it stays correct because every selection change
        // rebinds all rows through notifyDataSetChanged.
        viewHolder.itemView.setOnClickListener(new BrandTabClickListener(viewHolder, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BrandViewHolder(CommonUtils.inflateView(parent, com.pribevel.yunzhiniao.R.layout.shop_nearby_item_brand, parent, false));
    }

    public class BrandViewHolder extends RecyclerView.ViewHolder {
        // the adapter that owns this holder
        BrandAdapter adapter;
        public BrandBean brand;
        public ImageView logoView;
        public CheckedTextView checkBox;
        public View uncheckedView, checkedView;

        public BrandViewHolder(View itemView) {
            super(itemView);
            // Inner-class access to the enclosing adapter, which the click listener uses to read
            // and change the selection.
            adapter = BrandAdapter.this;
            logoView = itemView.findViewById(com.pribevel.yunzhiniao.R.id.iv_brand_img);
            checkBox = itemView.findViewById(com.pribevel.yunzhiniao.R.id.check_brand_img);
            uncheckedView = itemView.findViewById(com.pribevel.yunzhiniao.R.id.check_brand_img_uncheck);
            checkedView = itemView.findViewById(com.pribevel.yunzhiniao.R.id.check_brand_img_check);
        }

    }
    /**
     * Declares no methods; it only gives the listener field its type.
     */
    public interface OnBrandSelectListener {
    }

}

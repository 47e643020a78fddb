/*
 * Shows brand logos in a RecyclerView with exactly one row marked checked. The checked row is
 * tracked by the single index checkedPostion, not by a flag on each BrandBean. A click stores that
 * row's logo string in the shared Constants.brandLogo and tells the BranListener when the index
 * changes. It then rebinds every row, so only the new index shows as checked. The list comes in
 * through setBeanList, and callers can set the selection from outside through setCheckedPostion.
 */
package com.garrario.module_shop.adapter.nearby;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrario.module_base.constant.Constants;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.nearby.BrandBean;

import java.util.List;

/**
 * 附近-品牌 适配器
 */
public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.BrandViewHolder> {

    private BranListener mBranListener;
    private List<BrandBean> mBeanList;
    /**
     * Starts at 0, so the first brand shows as checked before any click; no code checks it against
     * the list size.
     */
    private int checkedPostion = 0;

    public int getCheckedPostion() {
        return checkedPostion;
    }

    @Override
    public int getItemCount() {
        return mBeanList != null ? mBeanList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull BrandViewHolder holder, int position) {
        holder.bindData(position);
    }

    @NonNull
    @Override
    public BrandViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_nearby_item_brand, parent, false);
        return new BrandViewHolder(view);
    }

    class BrandViewHolder extends RecyclerView.ViewHolder {

        private ImageView mImageView;
        private CheckedTextView mFlimg;
        private BrandBean mBrandBean;

        BrandViewHolder(@NonNull View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.iv_brand_img);
            mFlimg = itemView.findViewById(R.id.check_brand_img);
        }

        /**
         * Without a listener nothing happens, not even the Constants.brandLogo update. Re-clicking
         * the checked row still rewrites the logo and rebinds, but it skips clickBrand.
         */
        private void onBrandClick(String brandLogo, int position, View view) {
            if (mBranListener != null) {
                Constants.brandLogo=brandLogo;
                if (checkedPostion != position) {
                    mBranListener.clickBrand(position);
                    checkedPostion = position;
                }
                // A full rebind is what clears the old check mark, because each row's checked
                // state is set only in bindData.
                notifyDataSetChanged();
            }
        }

        private void bindData(int position) {
            mBrandBean = mBeanList.get(position);
            String brandLogo = mBrandBean.getBrandLogo();
            PhotoUtil.loadBgDefaultImg(mImageView, brandLogo);
            mFlimg.setChecked(position == checkedPostion);
            // The listener is set again on every bind, so the captured position and logo match the
            // data this recycled row now shows.
            itemView.setOnClickListener(view -> onBrandClick(brandLogo, position, view));
        }
    }

    /**
     * The first call keeps the caller's list object. Later calls copy into the held list, so
     * changes to their argument lists are not seen. checkedPostion is not reset when the data
     * changes.
     */
    public void setBeanList(List<BrandBean> beanList) {
        if (mBeanList != null) {
            mBeanList.clear();
            mBeanList.addAll(beanList);
        } else {
            mBeanList = beanList;
        }
        notifyDataSetChanged();
    }

    public void setBranListener(BranListener branListener) {
        mBranListener = branListener;
    }

    /**
     * Rebinds all rows. An index outside the list leaves no row checked, since no position matches
     * it.
     */
    public void setCheckedPostion(int checkedPostion) {
        this.checkedPostion = checkedPostion;
        notifyDataSetChanged();
    }

    public interface BranListener {
        void clickBrand(int postion);
    }
}

/*
 * Feeds a horizontal banner in which each page is one category, showing the first two products of
 * that category as left and right images. Taps go through listener, which the click handlers cast
 * to CategoryProductSelectListener, and images load with a default placeholder.
 */
package app.shop.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.attrs.AppUtils;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.home.HomeGlsProductBean;

import java.util.List;

//横向切换分类的 banner
public class CategoryBannerAdapter2 extends com.youth.banner.adapter.BannerAdapter<HomeGlsProductBean.CategoryProduct, CategoryBannerAdapter2.CategoryViewHolder> {

    /**
     * This interface is empty and serves only as the type of listener; whatever is stored there
     * must also implement CategoryProductSelectListener for CategoryProductClick to work.
     */
    public interface CategoryClickListener {}
    public CategoryClickListener listener;
    public CategoryBannerAdapter2(List<HomeGlsProductBean.CategoryProduct> products) {
        super(products);
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView leftImage;
        public ImageView rightImage;

        @SuppressLint("WrongViewCast")
        public CategoryViewHolder(View itemView) {
            super(itemView);
            leftImage = itemView.findViewById(R.id.product_left);
            rightImage = itemView.findViewById(R.id.product_right);
        }
    }

    @Override
    public CategoryViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(com.youth.banner.util.BannerUtils.getView(parent, R.layout.shop_item_categry_banner));
    }

    @Override
    public void onBindView(CategoryViewHolder holder, HomeGlsProductBean.CategoryProduct product, int position, int size) {

        // A category without products leaves the page unbound.
        if (product.getProductList() == null || product.getProductList().isEmpty()) return;

        // The left image and its click handler are set only when the first product has a picture.
        if (!TextUtils.isEmpty(product.getProductList().get(0).getProductPic())) {
            AppUtils.loadImageWithPlaceholder(
                holder.leftImage.getContext(),
                holder.leftImage,
                product.getProductList().get(0).getProductPic(),
                cn.rongcloud.im.R.mipmap.bg_default_new_origin
            );
            holder.leftImage.setOnClickListener(
                new CategoryProductClickListener(
                    CategoryBannerAdapter2.this,
                    product
                )
            );
        }

        // Example: a list of one product binds only the left image; the size check keeps get(1) in
        // range.
        if (product.getProductList().size() > 1 && !TextUtils.isEmpty(product.getProductList().get(1).getProductPic())) {
            AppUtils.loadImageWithPlaceholder(
                holder.rightImage.getContext(),
                holder.rightImage,
                product.getProductList().get(1).getProductPic(),
                cn.rongcloud.im.R.mipmap.bg_default_new_origin
            );
            // The right image uses CategoryProductClick, which reports the product at index 1.
            holder.rightImage.setOnClickListener(
                new CategoryProductClick(
                    CategoryBannerAdapter2.this,
                    product
                )
            );
        }

    }

}

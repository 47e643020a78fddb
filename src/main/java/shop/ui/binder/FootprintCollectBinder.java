/*
 * Binds product cards for a footprint or collection list, sized for two per row, with an edit mode
 * for multi-select. convert sizes and spaces each card by position parity and fills in image,
 * name, price and store name. It shows the checkbox only while editMode is true and reads the
 * checkbox state from selectedItems. Taps on layout_shop reach onChildClick, which toggles
 * selectedItems in edit mode and otherwise opens the product detail route. selectedItems is keyed
 * by adapter position and shared by convert, onChildClick and getSelectedItems, so its keys stay
 * meaningful only while the data list keeps its order.
 */
package shop.ui.binder;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_shop.activity.CollectSingleBrandActivity;
import com.garrario.module_shop.entity.footprint.FootprintCollectListBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.attrs.AppUtils;
import app.ui.widget.DisplayUtils;

/**
 * 描述：我的足迹/收藏Item
 */
public class FootprintCollectBinder extends com.chad.library.adapter.base.binder.QuickItemBinder {

    /**
     * 编辑状态
     */
    public boolean editMode = false;

    /***
     * 全选功能
     */
    public CollectSelectionListener listener;

    /**
     * Declares no methods. Every use of listener casts it to
     * CollectSingleBrandActivity.SelectionCallback, so the assigned object must be of that type or
     * a tap throws ClassCastException.
     */
    public interface CollectSelectionListener{

    }


    /**
     * 存储选中项
     */
    public final SparseBooleanArray selectedItems = new SparseBooleanArray();

    /**
     * Registering layout_shop makes taps on it reach onChildClick.
     */
    public FootprintCollectBinder(String collectionType) {
        addChildClickViewIds(R.id.layout_shop);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_item_record_collect;
    }

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        FootprintCollectListBean bean = (FootprintCollectListBean) data;
        int adapterPosition = holder.getAdapterPosition();
        RelativeLayout mainContent = holder.getView(R.id.layout_shop);
        // Card width is half of AppUtils.sCounter less 2dp. With sCounter at 1000 and 2dp equal to
        // 4px, size is 496.
        int size = AppUtils.sCounter / 2 - DisplayUtils.dpToPx(2f);
        ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Even positions take 20dp on the left and 2dp on the right, and odd positions the
        // reverse; position 3 gets 2dp left and 20dp right.
        params.leftMargin = adapterPosition % 2 == 0 ? DisplayUtils.dpToPx(20f) : DisplayUtils.dpToPx(2f);
        params.rightMargin = adapterPosition % 2 == 1 ? DisplayUtils.dpToPx(20f) : DisplayUtils.dpToPx(2f);
        mainContent.setLayoutParams(params);
        ImageView icon = (RadiusImageView) holder.getView(R.id.ic_shop_img);
        int width = size - DisplayUtils.dpToPx(20f);
        // Image height keeps a 17:23 ratio to size less 20dp. With size 496 and 20dp equal to
        // 40px, width is 456 and height is 456*23/17 = 616 after integer division, while the image
        // width stays at size.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, width * 23 / 17);
        params.topMargin = DisplayUtils.dpToPx(15f);
        icon.setLayoutParams(layoutParams);
        AppUtils.loadImageWithPlaceholder(getContext(), (ImageView) holder.getView(R.id.ic_shop_img),
                bean.getProductImg(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
        holder.setText(R.id.tv_shop_describe, bean.getProductName());
        AppUtils.setNumberPrice((TextView) holder.getView(R.id.tv_shop_price), bean.getPrice());
        TextView imageView = holder.getView(io.rong.imkit.R.id.checkbox);
        holder.setGone(io.rong.imkit.R.id.checkbox, !editMode);
        String brandName = bean.getStoreName();
        if (TextUtils.isEmpty(brandName)) {
            holder.setGone(R.id.tv_shop_name, true);
        } else {
            holder.setVisible(R.id.tv_shop_name, true);
            holder.setText(R.id.tv_shop_name, brandName);
        }
        // Selection is reapplied on each bind so recycled rows match selectedItems; positions
        // never stored read as false.
        imageView.setSelected(selectedItems.get(adapterPosition));
        // goodsType 1 shows the image_pro_down badge. Other types hide that badge and show
        // image_sold_out when stock is below 1, but only for product ids other than 0 and -1.
        boolean isPromotion = 1 == bean.getGoodsType();
        if (isPromotion) {
            holder.getView(R.id.iv_collect_cover).setVisibility(View.GONE);
            holder.getView(R.id.textView_under_stock).setVisibility(View.GONE);
            ImageView imageButton = holder.getView(R.id.image_pro_down);
            imageButton.setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_collect_cover).setVisibility(View.GONE);
            holder.getView(R.id.textView_under_stock).setVisibility(View.GONE);
            holder.getView(R.id.image_pro_down).setVisibility(View.GONE);
            ImageView soldOutView = holder.getView(R.id.image_sold_out);
            if (0 != bean.getProductId() && -1 != bean.getProductId()) {
                soldOutView.setVisibility(bean.getStock() < 1 ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onChildClick(BaseViewHolder holder, View view, Object item, int position) {
        FootprintCollectListBean entity = (FootprintCollectListBean) item;
        // In edit mode a tap toggles the selection at position. It reports all-selected only when
        // at least one item is selected and the count equals getData().size().
        if (view.getId() == R.id.layout_shop) {
            if (this.editMode) {
                boolean selected = this.selectedItems.get(position);
                // The checkbox view is flipped directly, so the tap shows without a rebind, and
                // then the new state is stored.
                holder.getView(io.rong.imkit.R.id.checkbox).setSelected(!selected);
                this.selectedItems.put(position, !selected);
                // With 3 items, the second selection reports false and the third reports true;
                // deselecting one afterwards reports false again.
                if(getSelectedItems().size() != 0 && (getSelectedItems().size() == getData().size()) ){
                        ((CollectSingleBrandActivity.SelectionCallback) listener).onSelectAllChanged(true);
                }else {
                    ((CollectSingleBrandActivity.SelectionCallback) listener).onSelectAllChanged(false);
                }
            } else {

                // Outside edit mode a tap needs a listener, or requireNonNull throws
                // NullPointerException. Brand, org and private-domain values come from
                // listener.outer.parameter, and store and product id come from the tapped entity.
                // Items with goodsType 1 open nothing.
                CollectSingleBrandActivity.SelectionCallback listener = (CollectSingleBrandActivity.SelectionCallback) this.listener;

                Objects.requireNonNull(listener);
                ShopParam param = new ShopParam();
                boolean isPromotion = 1 == entity.getGoodsType();
                if (!isPromotion) {
                    param.setBrandId(String.valueOf(listener.outer.parameter.getBrandId()));
                    param.setOrgId(String.valueOf(listener.outer.parameter.getOrgId()));
                    param.setBrandName(listener.outer.parameter.getBrandName());
                    param.setStoreId(entity.getStoreId());
                    param.setId(String.valueOf(entity.getProductId()));
                    param.setPrivateDomainJson(listener.outer.parameter.getPrivateDomain());
                    param.setShopPrivateDomain(PrivateDomainListBean.toList(listener.outer.parameter.getPrivateDomain()).getShopDomain());
                    AppUtils.navigateWithShopParam("/shop/details", param);
                }
            }
        }
    }

    /**
     * Deselected positions stay in the array as false and are skipped. Every true key must still
     * be a valid index into getData().
     */
    public List<FootprintCollectListBean> getSelectedItems() {
        // SparseBooleanArray keeps its keys in ascending order, so the list follows adapter
        // position order.
        List<FootprintCollectListBean> list = new ArrayList<>();
        for (int index = 0; index < this.selectedItems.size(); ++index) {
            if (this.selectedItems.valueAt(index)) {
                int position = this.selectedItems.keyAt(index);
                list.add((FootprintCollectListBean) this.getData().get(position));
            }
        }
        return list;
    }
}

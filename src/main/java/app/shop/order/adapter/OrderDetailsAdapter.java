/*
 * Binds one order's detail card: the store name, a tap target for the store page, and one inflated
 * row per purchased item. Each item row shows the image, spec, quantity, price and an after-sale
 * status label with a button. Each row gets its own ShopItemClickListener and
 * ReturnGoodsClickListener, and the store area gets a StoreClickListener; all three check
 * isStoreForbidden first. The button text chosen here is what ReturnGoodsClickListener later
 * compares to decide between starting a return and opening the return record, so the status
 * mapping and that listener must change together.
 */
package app.shop.order.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.attrs.AppUtils;
import app.shop.sku.ShopUtils;
import app.ui.widget.ViewBackgroundHelper;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.BaseStyleBean;
import com.garrario.module_base.entity.ShopInfosBean;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_shop.entity.order.OrderDetailBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class OrderDetailsAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {
    /**
     * Created on the first item tap by ShopItemClickListener and reused after that, with its
     * product and store ids overwritten on each tap.
     */
    public ShopParam shopParam;

    public OrderDetailsAdapter() {
        super(R.layout.shop_layout_item_order_details, null);
    }

    /**
     * Resolves a color resource against the adapter's context, as used for the black price text.
     */
    public final int getThemeColor(int resId) {
        return androidx.core.content.ContextCompat.getColor(getContext(), resId);
    }

    /**
     * A store state of 1 blocks all actions: each click listener here shows a toast instead of
     * navigating or sending a request.
     */
    public final boolean isStoreForbidden(OrderDetailBean orderDetail) {
        return 1 == orderDetail.getStoreState();
    }

    /**
     * A resId of 0 leaves the current background unchanged; any other value replaces it.
     * colorResId is resolved to a color rather than applied directly.
     */
    public final void setStatusText(TextView tv, String text, int colorResId, int resId, boolean enabled) {
        tv.setEnabled(enabled);
        if (resId != 0) {
            tv.setBackgroundResource(resId);
        }
        tv.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), colorResId));
        tv.setText(text);
    }

    /**
     * Declares no methods. ReturnGoodsClickListener casts the stored callback to
     * OrderDetailsActivity.ReturnGoodsCallbackImpl, so only that type works here.
     */
    public interface OnReturnGoodsCallback {

    }

    @Override
    public void convert(BaseViewHolder helper, Object data) {
        OrderDetailBean item = (OrderDetailBean) data;

        helper.findView(R.id.linearLayout_store).setOnClickListener(new StoreClickListener(this, item));

        helper.setText(cn.rongcloud.im.R.id.tv_reason, item.getStoreName());
        //动态添加的子数
        LinearLayout llShopCount = (LinearLayout) helper.getView(R.id.layout_shop_count);
        List<ShopInfosBean> shopInfosBeans = item.getOrderListItemInfos();
        int size = shopInfosBeans.size();
        // Rows from an order bound earlier are removed first; without this, a recycled holder
        // would show the items of both orders. The item list must be non-null, because size() is
        // called on it.
        llShopCount.removeAllViews();
        for (int i = 0; i < size; i++) {
            ShopInfosBean shopInfosBean = shopInfosBeans.get(i);
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.shop_layout_order_details_shop, llShopCount, false);
            RadiusImageView ivShopImg = rootView.findViewById(R.id.iv_shop_img);
            TextView tvShopDescribe = rootView.findViewById(R.id.tv_shop_describe);
            TextView tvShopTemp = rootView.findViewById(R.id.tv_shop_temp);
            TextView tvShopPrice = rootView.findViewById(R.id.tv_shop_price);
            TextView tvOriginPrice = rootView.findViewById(R.id.tv_origin_price);
            TextView tvShopAmount = rootView.findViewById(R.id.tv_shop_amount);
            rootView.setOnClickListener(new ShopItemClickListener(this, item, shopInfosBean));
            //==================== 退款状态设置开始 ====================
            TextView returnGoodsStatus = rootView.findViewById(R.id.return_goods_status);
            // Baseline label, disabled and with no background change. For any status outside -2 to
            // 3 it stays like this, because neither its text nor its visibility is touched again.
            setStatusText(returnGoodsStatus, getContext().getString(cn.rongcloud.im.R.string.return_goods_ing), cn.rongcloud.im.R.color.color_text_C84739, 0, false);
            //订单详情页单个商品退货(可用)状态按钮，查看详情(可用)状态按钮
            TextView btnReturnGoods = rootView.findViewById(R.id.btn_return_goods);
            btnReturnGoods.setText(cn.rongcloud.im.R.string.return_goods);
            // The listener reads the button's text at click time, so the text left by the status
            // branch below decides what a tap does.
            btnReturnGoods.setOnClickListener(new ReturnGoodsClickListener(this, item, btnReturnGoods, shopInfosBean));
            // Status mapping: -2 hides both label and button. -1 and 3 hide the label and offer
            // the return button. 0 and 1 show a pending or success label with a details button. 2
            // shows a failure label and offers the return button again. Any other value keeps the
            // layout's default visibilities.
            int status = shopInfosBean.getSaleStatus();
            if (status == -2) {
                returnGoodsStatus.setVisibility(View.GONE);
                btnReturnGoods.setVisibility(View.GONE);
            } else if (status == -1) {
                returnGoodsStatus.setVisibility(View.GONE);
                btnReturnGoods.setText(cn.rongcloud.im.R.string.return_goods);
                btnReturnGoods.setVisibility(View.VISIBLE);
            } else if (status == 0) {//待退
                setStatusText(returnGoodsStatus, getContext().getString(cn.rongcloud.im.R.string.state_pending_review), cn.rongcloud.im.R.color.color_text_C84739, 0, false);
                returnGoodsStatus.setVisibility(View.VISIBLE);
                btnReturnGoods.setText(cn.rongcloud.im.R.string.return_goods_detail);
                btnReturnGoods.setVisibility(View.VISIBLE);
            } else if (status == 1) {//退款成功
                setStatusText(returnGoodsStatus, getContext().getString(cn.rongcloud.im.R.string.return_goods_success), cn.rongcloud.im.R.color.color_text_C84739, 0, false);
                returnGoodsStatus.setVisibility(View.VISIBLE);
                btnReturnGoods.setText(cn.rongcloud.im.R.string.return_goods_detail);
                btnReturnGoods.setVisibility(View.VISIBLE);
            } else if (status == 2) {// 退款失败
                setStatusText(returnGoodsStatus, getContext().getString(cn.rongcloud.im.R.string.return_goods_fail), cn.rongcloud.im.R.color.color_text_C84739, 0, false);
                returnGoodsStatus.setVisibility(View.VISIBLE);
                btnReturnGoods.setText(cn.rongcloud.im.R.string.return_goods);
                btnReturnGoods.setVisibility(View.VISIBLE);
            } else if (status == 3) {
                returnGoodsStatus.setVisibility(View.GONE);
                btnReturnGoods.setText(cn.rongcloud.im.R.string.return_goods);
                btnReturnGoods.setVisibility(View.VISIBLE);
            }
            //==================== 退款状态设置结束 ====================
            AppUtils.loadImageWithPlaceholder(getContext(), ivShopImg, shopInfosBean.getImage(), cn.rongcloud.im.R.mipmap.bg_default_new_vertitle);
            tvShopDescribe.setText(shopInfosBean.getTitle());
            tvShopTemp.setText(ShopUtils.formatSkuSpec(shopInfosBean.getSkuAttr()));
            tvShopAmount.setText("x" + shopInfosBean.getProductQuantity());
            // With a discount, the price view shows the discounted amount and tvOriginPrice shows
            // the original price struck through. Without one, only the regular price is set and
            // tvOriginPrice keeps its layout default.
            if (shopInfosBean.getDiscountAmount() > 0) {
                AppUtils.setPriceWithSize(tvShopPrice, shopInfosBean.getDiscountAfterAmount(), getThemeColor(cn.rongcloud.im.R.color.black));
                AppUtils.setStrikePrice(tvOriginPrice, shopInfosBean.getPrice());
                // The label is prepended after formatting, so it wraps whatever text
                // setPriceWithSize produced.
                tvShopPrice.setText("折后价: " + tvShopPrice.getText());
            } else {
                AppUtils.setPriceWithSize(tvShopPrice, shopInfosBean.getPrice(), getThemeColor(cn.rongcloud.im.R.color.black));
            }
            llShopCount.addView(rootView);
        }
        // A global base style flagged for background clears the card's background; when no style
        // is loaded, the layout background stays.
        final BaseStyleBean baseStyle = AppUtils.sBaseStyle;
        if (baseStyle != null && baseStyle.isBackground()) {
            ViewBackgroundHelper.clearBackground(helper.getView(R.id.ll_order_detail_item));
        }
    }

    /**
     * Set by the host screen. While it is null, the return button does nothing except show the
     * toast for a forbidden store.
     */
    public OnReturnGoodsCallback callback;
}

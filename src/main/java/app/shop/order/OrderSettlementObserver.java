/*
 * Fills the order-submit screen from one store's settlement data. It sets the store icon and name,
 * then inflates and appends one row per goods item with image, name, spec, count and price.
 * Finally it writes the total count, freight and pay amount from the activity's parameter object.
 * The pay amount is styled with SpanUtils, with or without a currency sign.
 */
package app.shop.order;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.attrs.AppUtils;
import app.shop.sku.ShopUtils;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.activity.order.OrderSubmitActivity;
import com.garrario.module_shop.entity.order.OrderSettlement;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public final class OrderSettlementObserver implements Observer {
  public final OrderSubmitActivity activity;

  @Override
  public final void onChanged(Object t) {
    // A value of any other type fails this cast with ClassCastException.
    final OrderSettlement.StoreConfirmGoodInfoListBean bean = (OrderSettlement.StoreConfirmGoodInfoListBean) t;
    activity.storeImage.setImageResource(R.mipmap.ic_shop_store);
    activity.reasonText.setText(bean.getStoreName());
    List<OrderSettlement.StoreConfirmGoodInfoListBean.GoodsBean> list = bean.getGoods();
    // goodsLayout is not cleared first, so each emission appends its rows after any already
    // present.
    for (int i = 0; i < list.size(); i++) {
      final OrderSettlement.StoreConfirmGoodInfoListBean.GoodsBean goodsBean = list.get(i);
      // Inflated without attaching so that the parent's layout params apply; the row is added once
      // it is filled in.
      View child = LayoutInflater.from(activity.mContext).inflate(R.layout.shop_layout_submit_goods, activity.goodsLayout, false);
      RadiusImageView goodsIcon = child.findViewById(R.id.iv_goods_icon);
      TextView goodsName = child.findViewById(R.id.tv_goods_name);
      TextView goodsAttr = child.findViewById(R.id.tv_goods_attr);
      TextView currentPrice = child.findViewById(R.id.tv_current_price);
      TextView goodsNum = child.findViewById(R.id.tv_goods_number);
      TextView originPrice = child.findViewById(R.id.tv_origin_price);
      AppUtils.loadImageWithPlaceholder(activity, goodsIcon, goodsBean.getProductImage(), cn.rongcloud.im.R.mipmap.bg_default_new_vertitle);
      goodsName.setText(goodsBean.getProductName());
      goodsAttr.setText(ShopUtils.formatSkuSpec(goodsBean.getSp()));
      goodsNum.setText(activity.getString(R.string.shop_submit_num_formatter, goodsBean.getProductNum()));
      // A positive discount shows the original price struck through and the discounted amount as
      // the current price; otherwise only the original price is shown.
      if (goodsBean.getDiscountAmount() > 0) {
        // productPrice is a string, so a non-numeric value throws NumberFormatException.
        AppUtils.setStrikePrice(originPrice, Double.parseDouble(goodsBean.getProductPrice()));
        AppUtils.setPriceSize15(currentPrice, goodsBean.getDiscountAfterAmount());
        // Reads back the text that setPriceSize15 just wrote and prefixes it, so the label must
        // follow the formatting call.
        currentPrice.setText("折后价: " + currentPrice.getText());
      } else {
        AppUtils.setPriceSize15(currentPrice, Double.parseDouble(goodsBean.getProductPrice()));
      }
      activity.goodsLayout.addView(child);
    }
    // The totals and freight come from activity.parameter, not from the emitted store data.
    activity.shopCountText.setText(activity.getString(cn.rongcloud.im.R.string.text_total_count_formatter, String.valueOf(activity.parameter.getTotal())));
    AppUtils.setPriceSize15(activity.fareText, activity.parameter.getFreightAmount());
    TextView moneyText = activity.shopMoneyText;
    String payAmount = AppUtils.formatPrice(activity.parameter.getPayAmount());
    // 价格为占位文字时不带货币符号
    if (com.xuexiang.xui.utils.ResUtils.getString(cn.rongcloud.im.R.string.text_product_price).equals(payAmount)) {
      com.blankj.utilcode.util.SpanUtils span = com.blankj.utilcode.util.SpanUtils.with(moneyText);
      span.append(payAmount);
      span.setFontSize(16, true);
      span.create();
    } else {
      // The second argument of setFontSize selects sp units: the ¥ sign is drawn at 12sp and the
      // amount after it at 16sp.
      com.blankj.utilcode.util.SpanUtils span = com.blankj.utilcode.util.SpanUtils.with(moneyText);
      span.append("¥");
      span.setFontSize(12, true);
      span.append(payAmount);
      span.setFontSize(16, true);
      span.create();
    }
  }

  public OrderSettlementObserver(OrderSubmitActivity activity) {
    this.activity = activity;
  }
}

/*
 * Renders an after-sale return detail onto the return detail activity. It stores the bean on the
 * activity for later use and shows the first returned product with its spec, quantity and price.
 * It then switches the status area by status code and fills in the amount, reason and description.
 * Up to three proof pictures are laid out from a comma-separated string, and the sale number and
 * apply time come last. A null emission changes nothing.
 */
package app.shop.order;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import app.attrs.AppUtils;
import app.shop.sku.ShopUtils;

import cn.rongcloud.im.R;

import com.luck.picture.lib.entity.LocalMedia;
import com.garrario.module_base.entity.ShopInfosBean;
import com.garrario.module_shop.activity.order.OrderReturnDetailActivity;
import com.garrario.module_shop.entity.order.OrderReturnDetailBean;

import java.util.ArrayList;

public final class ReturnDetailObserver implements Observer {
  public final OrderReturnDetailActivity activity;

  @Override
  public final void onChanged(Object t) {
    final OrderReturnDetailBean bean = (OrderReturnDetailBean) t;
    if (bean != null) {
      // Stored before any view work; OrderReturnDetailLoader.onConfirm reads its sale id from
      // here.
      activity.returnDetail = bean;
      //商品信息
      if (bean.getReturnProductList() != null && bean.getReturnProductList().size() > 0) {
        // Only the first product is shown and further entries are ignored; an empty or null list
        // leaves the product views as they were.
        ShopInfosBean shopInfosBean = bean.getReturnProductList().get(0);
        AppUtils.loadImageWithPlaceholder(activity, activity.shopImage, shopInfosBean.getImage(), R.mipmap.bg_default_new_origin);
        activity.shopDescribe.setText(shopInfosBean.getTitle());
        activity.shopTemp.setText(ShopUtils.formatSkuSpec(shopInfosBean.getSkuAttr()));
        activity.shopAmount.setText(new StringBuilder("x")
                .append(shopInfosBean.getProductQuantity())
                .toString());
        // Same price rule as the settlement rows: a positive discount shows the discounted amount
        // labelled 折后价, with the original price struck through.
        if (shopInfosBean.getDiscountAmount() > 0) {
          AppUtils.setPriceSize15(activity.shopPrice, shopInfosBean.getDiscountAfterAmount());
          AppUtils.setStrikePrice(activity.originPrice, shopInfosBean.getPrice());
          activity.shopPrice.setText(new StringBuilder("折后价: ").append(activity.shopPrice.getText()).toString());
        } else {
          AppUtils.setPriceSize15(activity.shopPrice, shopInfosBean.getPrice());
        }
      }
      //1退货完成  2退货失败，  3已撤销

      if (bean.getStatus() == 0) {
        // Status 0 is the only case that shows the cancel button, with layout3 and layout6 visible
        // and their replacements hidden.
        activity.stateText.setText(com.pribevel.yunzhiniao.R.string.shop_wait_merchant_process);
        activity.errorStatusLayout.setVisibility(View.GONE);
        activity.normalStatusLayout.setVisibility(View.VISIBLE);
        activity.layout3.setVisibility(View.VISIBLE);
        activity.layout3Replace.setVisibility(View.GONE);
        activity.layout6.setVisibility(View.VISIBLE);
        activity.layout6Replace.setVisibility(View.GONE);
        activity.cancelButton.setVisibility(View.VISIBLE);
      } else if (bean.getStatus() == 1) {
        // Status 1 swaps layout3 and layout6 for their replacement views.
        activity.stateText.setText(R.string.return_goods_success);
        activity.errorStatusLayout.setVisibility(View.GONE);
        activity.normalStatusLayout.setVisibility(View.VISIBLE);
        activity.layout3.setVisibility(View.GONE);
        activity.layout3Replace.setVisibility(View.VISIBLE);
        activity.layout6.setVisibility(View.GONE);
        activity.layout6Replace.setVisibility(View.VISIBLE);
        activity.cancelButton.setVisibility(View.GONE);
      } else if (bean.getStatus() == 2) {
        // Statuses 2 and 3 share the error layout and the handle note and time, differing only in
        // the title and state strings. A status outside 0 to 3 leaves all these views unchanged.
        activity.stateText.setText(R.string.return_goods_fail);
        activity.errorStatusLayout.setVisibility(View.VISIBLE);
        activity.normalStatusLayout.setVisibility(View.GONE);
        activity.refuseReasonTitle.setText(com.pribevel.yunzhiniao.R.string.shop_reject_reason);
        activity.refuseReason.setText(bean.getHandleNote());
        activity.refuseReasonTime.setText(bean.getHandleTime());
        activity.cancelButton.setVisibility(View.GONE);
      } else if (bean.getStatus() == 3){
        activity.stateText.setText(R.string.already_cancel);
        activity.errorStatusLayout.setVisibility(View.VISIBLE);
        activity.normalStatusLayout.setVisibility(View.GONE);
        activity.refuseReasonTitle.setText(com.pribevel.yunzhiniao.R.string.shop_cancel_reason);
        activity.refuseReason.setText(bean.getHandleNote());
        activity.refuseReasonTime.setText(bean.getHandleTime());
        activity.cancelButton.setVisibility(View.GONE);
      }
      // These fields are set for every non-null bean, whatever its status.
      activity.returnPrice.setText(bean.getReturnAmount());
      activity.returnReasonItem.setText(bean.getReason());
      activity.returnDesc.setText(bean.getDescription());
      // TextUtils.isEmpty covers both null and the empty string; either one hides the picture area
      // and its divider instead.
      if (!TextUtils.isEmpty(bean.getProofPics())) {
        // String.split drops trailing empty parts, so "a.jpg,b.jpg," gives two parts and shows two
        // slots; parts past the third appear only in the preview list.
        final String[] strings = bean.getProofPics().split(",");
        final ArrayList<LocalMedia> previewPictures = new ArrayList<>();
        for (String pic:strings) {
          // Empty parts are skipped for the preview list, but the slot checks below count the raw
          // split parts.
          if (!TextUtils.isEmpty(pic)) {
            final LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(pic);
            previewPictures.add(localMedia);
          }
        }
        if (strings.length >= 1) {
          AppUtils.loadImageWithPlaceholder(activity, activity.returnImage1, strings[0], R.mipmap.bg_default_new_origin);
          activity.returnImage1.setVisibility(View.VISIBLE);
          // All three slots share the same previewPictures list.
          activity.returnImage1.setOnClickListener(new ReturnPicPreviewFirst(activity, previewPictures));
        }
        if (strings.length >= 2) {
          AppUtils.loadImageWithPlaceholder(activity, activity.returnImage2, strings[1], R.mipmap.bg_default_new_origin);
          activity.returnImage2.setVisibility(View.VISIBLE);
          activity.returnImage2.setOnClickListener(new ReturnPicPreviewSecond(activity, previewPictures));
        }
        // The third slot needs at least three parts from the split.
        if (strings.length >= 3) {
          AppUtils.loadImageWithPlaceholder(activity, activity.returnImage3, strings[2], R.mipmap.bg_default_new_origin);
          activity.returnImage3.setVisibility(View.VISIBLE);
          activity.returnImage3.setOnClickListener(new ReturnPicPreviewThird(activity, previewPictures));
        }
      } else {
        activity.findViewById(com.pribevel.yunzhiniao.R.id.fiv_area_line).setVisibility(View.GONE);
        activity.findViewById(com.pribevel.yunzhiniao.R.id.fiv_area).setVisibility(View.GONE);
      }
      // 退货编号
      activity.saleNo.setText(bean.getSaleNo());
      // 申请时间
      activity.saleTime.setText(bean.getApplyTime());
    }
  }

  public ReturnDetailObserver(OrderReturnDetailActivity activity) {
    this.activity = activity;
  }
}

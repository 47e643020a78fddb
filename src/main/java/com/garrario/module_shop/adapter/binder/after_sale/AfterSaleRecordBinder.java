/*
 * Binds one after-sale service record into the same layout the apply list uses. It hides the
 * action button and shows a status text in the hint view. The status code picks the text, and
 * status 4 also gets a special hint colour. Other known codes get back the layout's own colour,
 * which is read once from the first bound view and kept in a field. Tapping the hint opens the
 * record's details page.
 */
package com.garrario.module_shop.adapter.binder.after_sale;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.after_sale.AfterSaleRecordListBean;

import org.jetbrains.annotations.NotNull;

/**
 * 自定义Item Binder，售后记录
 */
public class AfterSaleRecordBinder extends QuickItemBinder<AfterSaleRecordListBean> {

    /**
     * Hint colours as first read from the layout, shared by every row so that a recycled view that
     * showed status 4 can be reset.
     */
    private ColorStateList hintDefaultColor;

    public AfterSaleRecordBinder() {
        addChildClickViewIds(R.id.tv_hint);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, AfterSaleRecordListBean entity) {
        ImageView iv_shop_img = baseViewHolder.getView(R.id.iv_shop_img);
        PhotoUtil.loadBgDefaultImg(iv_shop_img, entity.getProductPic());
        // The shared layout's action button is used by the apply list only, so records hide it.
        baseViewHolder.setVisible(R.id.btn_action,false);
        baseViewHolder.setText(R.id.tv_order_number,"服务单好：" + entity.getAftersalesSn());
        baseViewHolder.setText(R.id.tv_shop_describe,entity.getProductName());
        baseViewHolder.setText(R.id.tv_shop_amount,"x" + entity.getProductQuantity());
        int statusEnum = entity.getStatus();
        String status = "";
        // Status 0 gives blank text. Only status 4 changes the hint colour, to C84739; the other
        // known cases restore the layout's default hint colour.
        TextView tvHint = baseViewHolder.getView(R.id.tv_hint);
        // Read before the switch, because case 4 recolours the view; on the first bind nothing has
        // recoloured it yet, so it still holds the layout's colours.
        if (hintDefaultColor == null) {
            hintDefaultColor = tvHint.getTextColors();
        }
        switch (statusEnum){
            case 0:
                status = "";
                break;
            case 1:
                status = "退换货中";
                break;
            case 2:
                status = "换货成功";
                break;
            case 3:
                status = "退款成功";
                break;
            case 4:
                status = "申请拒绝";
                baseViewHolder.setTextColor(R.id.tv_hint, ContextCompat.getColor(getContext(),R.color.color_text_C84739));
                break;
            // Rows are recycled, so an unknown code leaves whatever text and colour the view kept
            // from its previous row.
            default:
                // unknown status: leave the hint untouched
                return;
        }
        if (statusEnum != 4) {
            tvHint.setTextColor(hintDefaultColor);
        }
        baseViewHolder.setText(R.id.tv_hint,status);
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder holder, @NotNull View view, AfterSaleRecordListBean data, int position) {
        super.onChildClick(holder, view, data, position);
        // Opens the details page with the record id, not the product id.
        RouterUtil.navStrActivity("/shop/after_sales_details",data.getId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_binder_after_sale;
    }
}
